/*
 * Handles a tap on a comment's author in BlogCommentListActivity. Taps on the signed-in user's own
 * comments do nothing. Otherwise a CustomerOpenTask is queued on TaskQueue to look up the author
 * and open the matching profile page.
 */
package com.pellevel.honeycomb.activity.blog;

import android.view.View;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.serializable.bean.Comment;
import com.pellevel.honeycomb.utils.TaskQueue;

class CustomerClickListener implements View.OnClickListener {
	final BlogCommentListActivity activity;
	private final Comment comment;

	CustomerClickListener(BlogCommentListActivity paramf, Comment comment) {
		this.activity = paramf;
		this.comment = comment;
	}

	public void onClick(View view) {
		if(!comment.getCustomer().getCustomerId().equals(UserDataManager.getInstance().getUserId()))
			TaskQueue.getInstance().enqueue(
				Boolean.valueOf(false),
				new CustomerOpenTask(this,comment));
	}
}
