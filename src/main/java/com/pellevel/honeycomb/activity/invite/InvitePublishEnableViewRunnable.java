/*
 * UI-thread task run from the submit task's finally block. It makes the submit view clickable and
 * enabled again and calls showProgressDialog(false).
 */
package com.pellevel.honeycomb.activity.invite;

import android.view.View;

class InvitePublishEnableViewRunnable implements Runnable {

	final InvitePublishSubmitTask task;
	private final View view;

	InvitePublishEnableViewRunnable(
			InvitePublishSubmitTask submitTask, View submitView) {
		task = submitTask;
		view = submitView;
	}

	@Override
	public void run() {
		view.setClickable(true);
		view.setEnabled(true);
		task.activity.showProgressDialog(false);
	}
}
