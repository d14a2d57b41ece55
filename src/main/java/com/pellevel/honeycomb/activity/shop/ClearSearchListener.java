/*
 * On clearing the search bar, cityName, which the search handlers fill with the typed keyword, is
 * emptied and the first page is reloaded without that filter.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.widget.ClearListener;

class ClearSearchListener implements ClearListener {

	final ShopListActivity activity;
	
	ClearSearchListener(ShopListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClear() {
		activity.cityName = "";
		activity.shopLoader.loadFirst();
	}
	
}
