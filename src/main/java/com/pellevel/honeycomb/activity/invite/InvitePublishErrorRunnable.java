/*
 * UI-thread task that shows the invite error string as a long toast after the server answers
 * invite creation with an ApiException.
 */
package com.pellevel.honeycomb.activity.invite;

import android.widget.Toast;

import com.pellevel.honeycomb.R;

class InvitePublishErrorRunnable implements Runnable {

	final InvitePublishSubmitTask task;

	InvitePublishErrorRunnable(InvitePublishSubmitTask submitTask) {
		task = submitTask;
	}

	@Override
	public void run() {
		Toast.makeText(task.activity, R.string.notification_invite_error,
				Toast.LENGTH_LONG).show();
	}
}
