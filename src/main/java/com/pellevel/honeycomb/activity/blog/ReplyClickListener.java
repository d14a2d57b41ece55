/*
 * Opens BlogResponseActivity to reply to one comment. It passes the comment id as relaycommendid,
 * -2 as blogtypenum, the blog, and the commenter's name as tousername.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.Intent;
import android.view.View;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.serializable.bean.Comment;

class ReplyClickListener implements View.OnClickListener {
	final BlogCommentListActivity activity;
	private final Comment comment;

	ReplyClickListener(BlogCommentListActivity activity, Comment comment) {
		this.activity = activity;
		this.comment = comment;
	}

	public void onClick(View view) {
		Intent localIntent = new Intent();
		localIntent.setClass(activity, BlogResponseActivity.class);
		localIntent.putExtra("relaycommendid", this.comment.getCommentId());
		localIntent.putExtra("blogtypenum", -2);
		localIntent.putExtra("blog", activity.blog);
		localIntent.putExtra("tousername", this.comment.getCustomer()
				.getName());
		// Request code 1 is the code the reply result comes back with in the activity's
		// onActivityResult.
		activity.startActivityForResult(localIntent, 1);
		// Android applies overridePendingTransition to this launch only if it is called right
		// after startActivity, which is why it follows here.
		activity.overridePendingTransition(R.anim.scale_fade_in,
				R.anim.down_slide_out);
	}
}
