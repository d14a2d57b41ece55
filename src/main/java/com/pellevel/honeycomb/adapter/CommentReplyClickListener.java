/*
 * Opens the reply screen for one comment row. It finds the comment by its row position minus the
 * adapter's current replyOffset, then passes the comment id, the blog, the author's name and a
 * fixed type of -2. The screen is started for result with request code 1 from the adapter's
 * activity. A bottom-up enter animation is then applied through the context, which must be an
 * Activity.
 */
package com.pellevel.honeycomb.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.blog.BlogResponseActivity;
import com.pellevel.honeycomb.serializable.bean.Comment;

class CommentReplyClickListener implements View.OnClickListener {
	final BlogDetailAdapter adapter;
	private final int position;

	CommentReplyClickListener(BlogDetailAdapter paramBlogDetailAdapter,
			int paramInt) {
		adapter = paramBlogDetailAdapter;
		this.position = paramInt;
	}

	public void onClick(View paramView) {
		Intent localIntent = new Intent();
		localIntent.setClass(adapter.context, BlogResponseActivity.class);
		localIntent.putExtra(
				"relaycommendid",
				((Comment) adapter.items.get(this.position - adapter.replyOffset))
						.getCommentId());
		localIntent.putExtra("blogtypenum", -2);
		localIntent.putExtra("blog", adapter.blog);
		localIntent
				.putExtra(
						"tousername",
						((Comment) adapter.items.get(this.position
								- adapter.replyOffset)).getCustomer().getName());
		adapter.activity.startActivityForResult(localIntent, 1);
		((Activity) adapter.context).overridePendingTransition(
				R.anim.bottom_up_in, R.anim.fadeout);
	}
}
