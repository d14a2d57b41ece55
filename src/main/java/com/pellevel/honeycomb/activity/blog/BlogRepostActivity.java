/*
 * Reposts a blog passed in the blog extra, with an optional prefilled quote and a
 * remaining-character counter. The OK button queues a repost task and the cancel button closes the
 * screen.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.utils.TextFormatUtils;

public class BlogRepostActivity extends BaseActionBarActivity {

	private Intent intent = null;
	Blog blog = null;
	EditText contentEdit = null;
	CheckBox relayCheckBox = null;
	CheckBox commentCheckBox = null;
	TextView wordCountText = null;

	public void initViews() {
		contentEdit = (EditText) findViewById(R.id.repost_content_edit);
		// The author and text are prefilled as a //@name:content quote only when the blog is
		// itself a repost whose relayed content is non-empty.
		if (blog.getRelayBlog() != null && blog.getRelayBlog().getContent().length() > 0) {
			contentEdit.setText("//@" + blog.getCustomer().getName() + ":"
					+ blog.getContent());
		}
		relayCheckBox = (CheckBox) findViewById(R.id.repost_option_favorite_checkbox);
		commentCheckBox = (CheckBox) findViewById(R.id.repost_option_comment_checkbox);
		wordCountText = (TextView) findViewById(R.id.repost_wordcount_textview);
		// The remaining count is 140 minus the display length of the text; the watcher registered
		// below receives later edits.
		wordCountText
				.setText(""
						+ (140 - TextFormatUtils.getDisplayLength(contentEdit
								.getText().toString())));
		contentEdit.addTextChangedListener(new RepostTextWatcher(this));
	}

	public void submitRepost() {

		TaskQueue.getInstance().enqueue(Boolean.valueOf(true), new RepostTask(this), null);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.cancel_btn:
			finish();
			break;
		case R.id.ok_btn:
			submitRepost();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		intent = getIntent();
		// initViews reads the blog's fields directly, so this extra must be present and non-null.
		blog = (Blog) intent.getSerializableExtra("blog");
		initViews();
	}

}
