/*
 * Refresh handler that calls loadNext on the activity's activityLoader each time the widget
 * triggers it.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.widget.RefreshListener;

class ShopRetryListener implements RefreshListener {
	final ShopDetailPagerActivity activity;

	ShopRetryListener(ShopDetailPagerActivity shopDetailPagerActivity) {
		this.activity = shopDetailPagerActivity;
	}

	@Override
	public void onRefresh() {
		activity.activityLoader.loadNext();
	}
}
