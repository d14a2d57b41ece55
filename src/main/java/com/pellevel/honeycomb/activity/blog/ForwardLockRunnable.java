/*
 * On the UI thread, shows the loading indicator and disables the submit view while
 * ForwardSubmitTask runs. ForwardUnlockRunnable re-enables it from the task's finally block.
 */
package com.pellevel.honeycomb.activity.blog;

import android.view.View;

class ForwardLockRunnable implements Runnable {
	final ForwardSubmitTask task;
	private final View view;

	ForwardLockRunnable(ForwardSubmitTask parame, View paramView) {
		this.task = parame;
		this.view = paramView;
	}

	public void run() {
		this.task.activity.showLoading(false);
		this.view.setClickable(false);
		this.view.setEnabled(false);
	}
}
