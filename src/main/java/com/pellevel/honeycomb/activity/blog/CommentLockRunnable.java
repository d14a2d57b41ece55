/*
 * On the UI thread, shows the loading indicator and disables the submit view so it cannot be
 * tapped again while CommentSubmitTask runs. CommentUnlockRunnable reverses both changes.
 */
package com.pellevel.honeycomb.activity.blog;

import android.view.View;

class CommentLockRunnable implements Runnable {
	final CommentSubmitTask task;
	private final View view;

	CommentLockRunnable(CommentSubmitTask parame, View paramView) {
		this.task = parame;
		this.view = paramView;
	}

	public void run() {
		this.task.activity.showLoading(false);
		this.view.setClickable(false);
		this.view.setEnabled(false);
	}
}
