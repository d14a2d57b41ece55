package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.utils.KeywordSelectListener;

/**
 * When a suggested keyword is picked, it fills the search box and cityName with that keyword and
 * asks the shared location client for coordinates. SearchTextLocationCallback does the reload.
 */
class SearchTextListener implements KeywordSelectListener {

	final ShopListActivity activity;
	
	SearchTextListener(ShopListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onKeywordSelected(final String keyword) {
		activity.shopList.enableLoadMore();
		activity.searchBar.getEdittext().setText(keyword);
		activity.cityName = keyword;
		activity.locationClient = MyApplication.getInstance().locationClient;
		activity.locationClient.b(new SearchTextLocationCallback(this));
		activity.locationClient.c();
	}
	
}
