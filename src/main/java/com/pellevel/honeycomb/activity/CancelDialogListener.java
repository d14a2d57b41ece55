/*
 * Dialog button handler that closes the clicked dialog and does nothing else, so the activity's
 * state stays as it was.
 */
package com.pellevel.honeycomb.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	
	final UserInfoActivity activity;
	
	CancelDialogListener(final UserInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}

}
