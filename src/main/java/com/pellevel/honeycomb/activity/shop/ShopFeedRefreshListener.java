/*
 * Pull-to-refresh handler for the feed list; it reloads merchantBlogLoader from its first batch.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.widget.RefreshListener;

class ShopFeedRefreshListener implements RefreshListener {

	final ShopFeedLoader loader;

	ShopFeedRefreshListener(ShopFeedLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onRefresh() {
		loader.activity.merchantBlogLoader.loadFirst();
	}

}
