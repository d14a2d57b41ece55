/*
 * Opens the detail screen for a tapped blog entry and waits for its result under request code 200.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellevel.honeycomb.activity.shop.ShopYouhuiDetailActivity;
import com.pellevel.honeycomb.serializable.bean.Blog;

import java.io.Serializable;

class BlogListItemClickListener2 implements AdapterView.OnItemClickListener {
	final BlogListLoader2 loader;
	BlogListItemClickListener2(BlogListLoader2 parent) {
		this.loader = parent;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent();
		// Adapter positions are one ahead of blogList indexes. A tap at position 3 reads blogList
		// index 2, and position 0 gives -1, which opens nothing.
		this.loader.activity.insertPosition = position - 1;
		if (this.loader.activity.insertPosition != -1) {
			// An activity id other than -1 sends the entry to the shop detail screen with its
			// activity and blog ids. Otherwise the whole Blog travels as a Serializable extra.
			if (this.loader.activity.blogList.get(position - 1).getActivityId() != -1) {
				intent.setClass(this.loader.activity, ShopYouhuiDetailActivity.class);
				intent.putExtra("activityid", this.loader.activity.blogList.get(position - 1).getActivityId());
				intent.putExtra("blogid", this.loader.activity.blogList.get(position - 1).getBlogId());
			} else if (this.loader.activity.blogList.get(position - 1).getCustomer().getType() == 2) {
				intent.setClass(this.loader.activity, BlogDetailActivity.class);
				intent.putExtra("bean", (Serializable) this.loader.activity.blogList.get(position - 1));
			} else {
				intent.setClass(this.loader.activity, BlogDetailActivity.class);
				intent.putExtra("bean", (Serializable) this.loader.activity.blogList.get(position - 1));
			}
			// Only reached with a valid index, so taps at position 0 start no activity.
			this.loader.activity.startActivityForResult(intent, 200);
		}
	}
}
