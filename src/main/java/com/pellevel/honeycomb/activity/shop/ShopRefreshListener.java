package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.widget.RefreshListener;

/**
 * On refresh, loads the next page through the shop loader rather than restarting.
 */
class ShopRefreshListener implements RefreshListener {

	final ShopListActivity activity;
	
	ShopRefreshListener(ShopListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		activity.shopLoader.loadNext();
	}
	
}
