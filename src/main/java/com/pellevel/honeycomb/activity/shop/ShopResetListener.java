package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.widget.RefreshListener;

/**
 * On refresh, re-enables load-more and restarts paging from the first page.
 */
class ShopResetListener implements RefreshListener {

	final ShopListActivity activity;
	
	ShopResetListener(ShopListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		activity.shopList.enableLoadMore();
		activity.shopLoader.loadFirst();
	}
	
}
