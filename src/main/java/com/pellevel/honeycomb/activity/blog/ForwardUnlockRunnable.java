/*
 * Undoes ForwardLockRunnable on the UI thread: it hides the progress dialog and makes the submit
 * view clickable and enabled again.
 */
package com.pellevel.honeycomb.activity.blog;

import android.view.View;

class ForwardUnlockRunnable implements Runnable {
	final ForwardSubmitTask task;
	private final View view;

	ForwardUnlockRunnable(ForwardSubmitTask parame, View paramView) {
		this.task = parame;
		this.view = paramView;
	}

	public void run() {
		this.task.activity.showProgressDialog(false);
		this.view.setClickable(true);
		this.view.setEnabled(true);
	}
}
