package com.pellevel.honeycomb.activity.blog;

import android.widget.Toast;

class CommentTimeoutRunnable implements Runnable {
	final CommentSubmitTask task;

	CommentTimeoutRunnable(CommentSubmitTask parame) {
		this.task = parame;
	}

	public void run() {
		// The long duration suits the longer timeout hint.
		Toast.makeText(this.task.activity, "网络连接超时,请检查你的网络设置或稍后再试试", Toast.LENGTH_LONG).show();
	}
}
