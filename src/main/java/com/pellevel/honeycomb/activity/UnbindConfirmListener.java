/*
 * On confirmation it clears hasBound, shows the loading view and queues UnbindTask. It then
 * dismisses the dialog at once, without waiting for the unbind; UnbindTask sets hasBound back to
 * true when it ends.
 */
package com.pellevel.honeycomb.activity;

import android.content.DialogInterface;

import com.pellevel.honeycomb.utils.TaskQueue;

/**
 * listener for unbinding the Sina Weibo account
 */
class UnbindConfirmListener implements DialogInterface.OnClickListener {
	final UserSettingsActivity activity;

	UnbindConfirmListener(final UserSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		activity.hasBound = false;
		activity.showLoadingView();
		// unbind
		TaskQueue.getInstance().enqueue(false, new UnbindTask(this),
				false);
		dialog.dismiss();
	}
}
