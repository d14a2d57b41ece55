/*
 * Applies a choice from the category dialog: it stores the chosen index, maps it to a category id
 * and updates the title icon text, then restarts paging from the first page.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.DialogInterface;

import com.pellevel.honeycomb.serializable.bean.Category;

class CategoryClickListener implements DialogInterface.OnClickListener {

	final ShowCategoryDialogRunnable parent;
	
	CategoryClickListener(ShowCategoryDialogRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int on) {
		// Resetting searchKind to 0 means later category dialogs get no BackKeyListener, so back
		// no longer finishes the activity.
		parent.parent.activity.searchKind = 0;
		dialog.dismiss();
		parent.parent.activity.categoryId = on;
		// Entry 0 is "all categories"
		if (on == 0) {
			parent.parent.activity.selectedCategoryId = 0;
		} else {
			// categoryNames has one extra entry at index 0, so choice 2 maps to categories.get(1).
			parent.parent.activity.selectedCategoryId = parent.parent.activity.categories.get(parent.parent.activity.categoryId - 1)
					.getCategoryId();
		}
		parent.parent.activity.setRightTextIcon(parent.parent.activity.categoryNames[parent.parent.activity.categoryId], 3);
		// Load-more is re-enabled and the refresh and load-more states are closed before
		// loadFirst, so the new filter starts from a fresh first page.
		parent.parent.activity.shopList.enableLoadMore();
		parent.parent.activity.shopList.onRefreshComplete();
		parent.parent.activity.shopList.onLoadMoreComplete();
		parent.parent.activity.shopLoader.loadFirst();
	}
	
}
