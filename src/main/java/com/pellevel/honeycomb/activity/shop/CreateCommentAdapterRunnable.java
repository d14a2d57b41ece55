/*
 * On the UI thread, builds sectionAdapter1 as a BindingAdapter over the activity's firstItems with
 * the blog-section row layout. It makes firstAdapter both its value binder and its view binder,
 * then attaches it to firstListView, which LoadCommentsCallback sets just before posting this
 * runnable.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;

final class CreateCommentAdapterRunnable implements Runnable {
	final LoadCommentsCallback callback;

	CreateCommentAdapterRunnable(LoadCommentsCallback loadCommentsCallback) {
		callback = loadCommentsCallback;
	}

	@Override
	public void run() {
		// The keys and view ids are two parallel arrays of 15 entries each, matched by position;
		// for example, the third key, Content, goes with blain_tv_content.
		callback.adapter.activity.sectionAdapter1 = new BindingAdapter(callback.adapter.activity, callback.adapter.activity.firstItems,
				R.layout.item_blog_section,
				new String[] { "Customer>PictureUrl", "", "Content", "Grade", "CommentCount",
						"PictureUrl", "RelayBlog>Customer>Name",
						"RelayBlog>Content", "RelayBlog", "", "BlogReplyStatuses",
						"Comments", "Customer>Name", "", "" },
				new int[] { R.id.pic, R.id.blain_tv_fengwenshopname, R.id.blain_tv_content, R.id.blain_tv_fengwentype, R.id.reply_count, R.id.image,
						R.id.relay_user, R.id.relay_content, R.id.relay_image, R.id.blain_iv_smailicon,
						R.id.blogrepliestatustext_bind, R.id.comment, R.id.nickname, R.id.blain_iv_bigicon, R.id.blait_rl_response });
		callback.adapter.activity.sectionAdapter1.setValueBinder(callback.adapter.activity.firstAdapter);
		callback.adapter.activity.sectionAdapter1.setViewBinder(callback.adapter.activity.firstAdapter);
		callback.adapter.activity.firstListView.setAdapter(callback.adapter.activity.sectionAdapter1);
	}
}
