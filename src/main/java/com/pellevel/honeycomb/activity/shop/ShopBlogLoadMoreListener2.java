package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.widget.RefreshListener2;

class ShopBlogLoadMoreListener2 implements RefreshListener2 {

	final ShopBlogLoader loader;

	ShopBlogLoadMoreListener2(ShopBlogLoader loader) {
		this.loader = loader;
	}

	/**
	 * Footer load-more fetches the next range through favoriteBlogLoader.
	 */
	@Override
	public void onRefresh() {
		loader.activity.favoriteBlogLoader.loadMore();
	}

}
