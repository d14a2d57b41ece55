/*
 * Shows the short network-error toast from R.string.net_error_hc. CommentSubmitTask posts it to
 * the UI thread, and it also covers I/O errors other than a connect timeout.
 */
package com.pellevel.honeycomb.activity.blog;

import android.widget.Toast;

import com.pellevel.honeycomb.R;

class CommentErrorRunnable implements Runnable {
	final CommentSubmitTask task;

	CommentErrorRunnable(CommentSubmitTask parame) {
		this.task = parame;
	}

	public void run() {
		// Shown for ApiException.
		Toast.makeText(this.task.activity, R.string.net_error_hc, Toast.LENGTH_SHORT).show();
	}
}
