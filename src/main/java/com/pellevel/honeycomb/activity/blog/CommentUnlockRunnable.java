/*
 * Undoes CommentLockRunnable on the UI thread: it hides the progress dialog and makes the submit
 * view clickable and enabled again. CommentSubmitTask queues it from its finally block.
 */
package com.pellevel.honeycomb.activity.blog;

import android.view.View;

class CommentUnlockRunnable implements Runnable {
	final CommentSubmitTask task;
	private final View view;

	CommentUnlockRunnable(CommentSubmitTask parame, View paramView) {
		this.task = parame;
		this.view = paramView;
	}

	public void run() {
		this.task.activity.showProgressDialog(false);
		this.view.setClickable(true);
		this.view.setEnabled(true);
	}
}
