package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.widget.RefreshListener2;

class ShopResetListener implements RefreshListener2 {

	final ShopListActivity activity;
	
	ShopResetListener(ShopListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		// Unlike ShopRefreshListener, the footer is reset and the whole list reloaded.
		activity.shopList.resetFoot();
		activity.shopLoader.reload();
	}
	
}
