/*
 * Builds and shows the single-choice category dialog from the names that LoadCategoriesCallback
 * prepared, with the current categoryId pre-checked.
 */
package com.pellevel.honeycomb.activity.shop;

import android.app.AlertDialog;

class ShowCategoryDialogRunnable implements Runnable {

	final LoadCategoriesCallback parent;
	
	ShowCategoryDialogRunnable(LoadCategoriesCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		// Skipping the dialog while the activity is finishing avoids showing a window for an
		// activity that is going away.
		if (!parent.activity.isFinishing()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					parent.activity);
			builder.setTitle("选择分类");
			builder.setSingleChoiceItems(parent.activity.categoryNames,
					parent.activity.categoryId, new CategoryClickListener(this));
			// Only searchKind 3 adds the back-key handler; CategoryClickListener sets searchKind
			// to 0, so it applies only until a category is chosen.
			if (parent.activity.searchKind == 3) {
				builder.setOnKeyListener(new BackKeyListener(this));
			}
			builder.show();
		}
	}
	
}
