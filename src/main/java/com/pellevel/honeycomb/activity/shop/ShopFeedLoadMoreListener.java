/*
 * Footer load-more handler for the feed list; it requests the next batch from merchantBlogLoader
 * on the activity.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.widget.RefreshListener;

class ShopFeedLoadMoreListener implements RefreshListener {

	final ShopFeedLoader loader;

	ShopFeedLoadMoreListener(ShopFeedLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onRefresh() {
		loader.activity.merchantBlogLoader.loadNext();
	}

}
