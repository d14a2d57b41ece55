/*
 * Runs on the UI thread after a repost. It shows a short success toast and adds one to the blog's
 * repost count. It puts the blog and an isforward flag on the activity's intent, adding iscomment
 * when a comment was also requested, and finishes with RESULT_OK (-1).
 */
package com.pellevel.honeycomb.activity.blog;

import android.widget.Toast;

class ForwardSuccessRunnable implements Runnable {
	final ForwardSubmitTask task;
	private final boolean isComment;

	ForwardSuccessRunnable(ForwardSubmitTask paramf, boolean paramBoolean) {
		this.task = paramf;
		this.isComment = paramBoolean;
	}

	public void run() {
		Toast.makeText(this.task.activity, "转发成功", Toast.LENGTH_SHORT).show();
		this.task.activity.blog.setForwordCount(this.task.activity.blog
				.getForwordCount() + 1);
		task.activity.intent.putExtra("isforward", true);
		task.activity.intent.putExtra("blog", this.task.activity.blog);
		if (this.isComment) {
			task.activity.intent.putExtra("iscomment", true);
		}
		this.task.activity.setResult(-1, task.activity.intent);
		this.task.activity.finish();
	}
}
