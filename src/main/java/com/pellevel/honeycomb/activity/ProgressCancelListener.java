/*
 * Cancel handler for the loading dialog. It dismisses the activity's loadingDialog and calls
 * release on the shared HoneycombClient, so cancelling the dialog also releases the client.
 */
package com.pellevel.honeycomb.activity;

import android.content.DialogInterface;

import com.pellevel.honeycomb.api.HoneycombClient;

class ProgressCancelListener implements DialogInterface.OnCancelListener {
	final ProgressDialogThread thread;
	
	ProgressCancelListener(final ProgressDialogThread dialogThread) {
		this.thread = dialogThread;
	}
	
	@Override
	public void onCancel(final DialogInterface dialog) {
		if (dialog != null) {
			thread.activity.loadingDialog.dismiss();
			HoneycombClient.getInstance().release();
		}
	}

}
