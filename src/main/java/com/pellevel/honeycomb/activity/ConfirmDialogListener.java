/*
 * Dialog button handler that first closes the dialog and then asks the user-info activity to
 * change the attention state, always with argument 1.
 */
package com.pellevel.honeycomb.activity;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
	
	final UserInfoActivity activity;
	
	ConfirmDialogListener(final UserInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
		activity.changeAttention(1);
	}

}
