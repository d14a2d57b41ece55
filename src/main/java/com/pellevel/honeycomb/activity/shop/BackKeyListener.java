/*
 * Installed on the category dialog only when searchKind is 3; on the back key it dismisses the
 * dialog and finishes the whole list activity.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {

	final ShowCategoryDialogRunnable parent;
	
	BackKeyListener(ShowCategoryDialogRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog.dismiss();
			parent.parent.activity.finish();
		}
		// Returning false leaves the key event unconsumed.
		return false;
	}
	
}
