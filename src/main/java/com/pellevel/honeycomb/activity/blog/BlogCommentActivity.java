/*
 * Composes a comment or reply on a blog that arrives as the "blog" extra, optionally addressed to
 * the user named in the "tousername" extra. Sending goes through TaskQueue: the send button
 * enqueues a BlogCommentSender for the comment in "recommentid", while sendCommentRequest enqueues
 * a BlogCommentTask.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.utils.TaskQueue;

public class BlogCommentActivity extends BaseActionBarActivity{
	private Intent intent;
	CheckBox agreeCheckBox;
	Blog blog = null;

	public void sendCommentRequest(long id) {
		TaskQueue.getInstance().enqueue(true, new BlogCommentTask(this, id), null);
	}

	public void replyToComment(long blogId, long commentId) {
		// BlogCommentSender receives the comment id before the blog id, the reverse of this
		// method's parameter order.
		TaskQueue.getInstance().enqueue(true, new BlogCommentSender(this, commentId, blogId), null);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.sendButton:
			// Without a "recommentid" extra the comment id is -1, and blog must already have been
			// read in onCreate.
			replyToComment(blog.getBlogId(), intent.getLongExtra("recommentid", -1));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		agreeCheckBox = (CheckBox) findViewById(R.id.agreeCheckbox);

		RelativeLayout layout = (RelativeLayout) this.findViewById(R.id.body);
		layout.setOnClickListener(this);

		intent = getIntent();
		
		blog = (Blog)intent.getSerializableExtra("blog");
		// The "reply to" label stays hidden unless a target user name was passed.
		if (intent.getStringExtra("tousername") != null) {
			TextView textView = (TextView) this.findViewById(R.id.re_tousername);
			textView.setVisibility(View.VISIBLE);
			textView.setText("回复" + intent.getStringExtra("tousername") + "：");
		}
	}

}
