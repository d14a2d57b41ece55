/*
 * Runs on the UI thread after a comment is posted. It shows a short success toast and adds one to
 * the blog's comment count. The updated blog goes back to the caller on the activity's intent with
 * an iscomment flag, plus isforward when a repost was requested. The activity then finishes with
 * RESULT_OK (-1).
 */
package com.pellevel.honeycomb.activity.blog;

import android.widget.Toast;

class CommentSuccessRunnable implements Runnable {
	final CommentSubmitTask task;
	private final boolean isForward;

	CommentSuccessRunnable(CommentSubmitTask parame, boolean paramBoolean) {
		this.task = parame;
		this.isForward = paramBoolean;
	}

	public void run() {
		Toast.makeText(this.task.activity, "评论成功", Toast.LENGTH_SHORT).show();
		this.task.activity.blog.setCommentCount(this.task.activity.blog
				.getCommentCount() + 1);
		task.activity.intent.putExtra("iscomment", true);
		task.activity.intent.putExtra("blog", this.task.activity.blog);
		if (this.isForward) {
			task.activity.intent.putExtra("isforward", true);
		}
		this.task.activity.setResult(-1, task.activity.intent);
		this.task.activity.finish();
	}
}
