/*
 * Shows a LoadingDialog from a new thread with its own Looper. Looper.prepare lets the dialog be
 * created on this thread, and Looper.loop keeps the thread handling the dialog's messages until
 * the looper quits. The dialog is stored on the activity so that cancel and dismiss code can reach
 * it.
 */
package com.pellevel.honeycomb.activity;

import android.os.Looper;
import android.view.WindowManager;

import com.pellevel.honeycomb.R;

/**
 * load indicator
 */
class ProgressDialogThread extends Thread {
	final BaseHoneycombActivity activity;
	
	ProgressDialogThread(final BaseHoneycombActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Looper.prepare();
		this.activity.loadingDialog = new LoadingDialog(this.activity, this.activity,
				R.style.dialog);
		this.activity.loadingDialog.getWindow().setAttributes(new WindowManager.LayoutParams());
		this.activity.loadingDialog
				.setOnCancelListener(new ProgressCancelListener(this));
		this.activity.loadingDialog.show();
		Looper.loop();
	}
}
