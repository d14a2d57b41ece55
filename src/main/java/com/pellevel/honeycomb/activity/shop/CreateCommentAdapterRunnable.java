package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;

/**
 * Builds sectionAdapter1 over firstItems and attaches it to firstListView.
 */
final class CreateCommentAdapterRunnable implements Runnable {
	final LoadCommentsCallback callback;

	CreateCommentAdapterRunnable(LoadCommentsCallback loadCommentsCallback) {
		callback = loadCommentsCallback;
	}

	@Override
	public void run() {
		// Keys pair with view ids by position, so both arrays must keep the same length and order,
		// 15 entries each.
		callback.adapter.activity.sectionAdapter1 = new BindingAdapter(callback.adapter.activity, callback.adapter.activity.firstItems,
				R.layout.item_blog_section,
				new String[] { "Customer>PictureUrl", "", "Content", "Grade", "CommentCount",
						"PictureUrl", "RelayBlog>Customer>Name",
						"RelayBlog>Content", "RelayBlog", "", "BlogReplyStatuses",
						"Comments", "Customer>Name", "", "" },
				new int[] { R.id.pic, 2131099798, 2131099800, 2131099797, R.id.reply_count, R.id.image,
						R.id.relay_user, R.id.relay_content, R.id.relay_image, 2131099796,
						R.id.blogrepliestatustext_bind, R.id.comment, R.id.nickname, 2131099795, 2131099813 });
		// firstAdapter supplies both value and view binding.
		callback.adapter.activity.sectionAdapter1.setValueBinder(callback.adapter.activity.firstAdapter);
		callback.adapter.activity.sectionAdapter1.setViewBinder(callback.adapter.activity.firstAdapter);
		callback.adapter.activity.firstListView.setAdapter(callback.adapter.activity.sectionAdapter1);
	}
}
