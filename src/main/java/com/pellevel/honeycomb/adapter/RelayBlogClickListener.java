/*
 * Opens a new detail screen for the forwarded post, passed as the "bean" extra.
 * FLAG_ACTIVITY_NEW_TASK allows starting it from a context that may not be an Activity.
 */
package com.pellevel.honeycomb.adapter;

import android.content.Intent;
import android.view.View;

import com.pellevel.honeycomb.activity.blog.BlogDetailActivity;

class RelayBlogClickListener implements View.OnClickListener {

	final BlogDetailAdapter adapter;

	RelayBlogClickListener(BlogDetailAdapter paramBlogDetailAdapter) {
		this.adapter = paramBlogDetailAdapter;
	}

	public void onClick(View paramView) {
		Intent localIntent = new Intent();
		localIntent.setClass(adapter.context, BlogDetailActivity.class);
		localIntent.putExtra("bean", adapter.blog.getRelayBlog());
		localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		adapter.context.startActivity(localIntent);
	}
}
