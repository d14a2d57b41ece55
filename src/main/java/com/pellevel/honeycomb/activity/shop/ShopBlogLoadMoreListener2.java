/*
 * Footer load-more handler for the blog list; it asks favoriteBlogLoader on the activity for its
 * next batch.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.widget.RefreshListener;

class ShopBlogLoadMoreListener2 implements RefreshListener {

	final ShopBlogLoader loader;

	ShopBlogLoadMoreListener2(ShopBlogLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onRefresh() {
		loader.activity.favoriteBlogLoader.loadNext();
	}

}
