package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.widget.RefreshListener2;

/**
 * The retry action for the activity loader. It asks activityLoader to load more instead of
 * starting over.
 */
class ShopRetryListener implements RefreshListener2 {
	final ShopDetailPagerActivity activity;

	ShopRetryListener(ShopDetailPagerActivity shopDetailPagerActivity) {
		this.activity = shopDetailPagerActivity;
	}

	@Override
	public void onRefresh() {
		activity.activityLoader.loadMore();
	}
}
