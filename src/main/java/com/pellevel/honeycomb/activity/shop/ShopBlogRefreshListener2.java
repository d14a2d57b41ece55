/*
 * Pull-to-refresh handler for the blog list; it restarts favoriteBlogLoader from its first batch.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.widget.RefreshListener;

class ShopBlogRefreshListener2 implements RefreshListener {

	final ShopBlogLoader loader;

	ShopBlogRefreshListener2(ShopBlogLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onRefresh() {
		loader.activity.favoriteBlogLoader.loadFirst();
	}

}
