/*
 * Opens a detail screen for a tapped row of the shop's blog list, reading the blog from
 * activity.blogs.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellevel.honeycomb.activity.blog.BlogDetailActivity;
import com.pellevel.honeycomb.serializable.bean.Blog;

import java.io.Serializable;

class ShopBlogItemClickListener implements AdapterView.OnItemClickListener {
	final ShopBlogListCallback parent;

	ShopBlogItemClickListener(ShopBlogListCallback shopBlogListCallback) {
		this.parent = shopBlogListCallback;
	}

	@Override
	public void onItemClick(AdapterView<?> parentView, View view, int position,
			long id) {
		Intent it = new Intent();

		// List positions run one ahead of blogs indices, so position 1 reads blogs.get(0). A blog
		// whose activity id is not -1 opens ShopYouhuiDetailActivity with its "activityid" and
		// "blogid".
		if (((Blog) parent.activity.blogs.get(position - 1)).getActivityId() != -1) {
			it.setClass(parent.activity, ShopYouhuiDetailActivity.class);
			it.putExtra("activityid",
					((Blog) parent.activity.blogs.get(position - 1)).getActivityId());
			it.putExtra("blogid", ((Blog) parent.activity.blogs.get(position - 1)).getBlogId());
		} else {

			// Here the activity id is -1, and BlogDetailActivity receives the whole Blog
			// serialized under "bean".
			if (((Blog) parent.activity.blogs.get(position - 1)).getCustomer().getType() == 2) {
				it.setClass(parent.activity, BlogDetailActivity.class);
				it.putExtra("bean", (Serializable) parent.activity.blogs.get(position - 1));
			} else {
				it.setClass(parent.activity, BlogDetailActivity.class);
				it.putExtra("bean",
						(Serializable) parent.activity.blogs.get(position - 1));
			}
		}

		parent.activity.startActivity(it);
	}
}
