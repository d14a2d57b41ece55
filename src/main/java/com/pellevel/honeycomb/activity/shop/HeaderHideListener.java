/*
 * Refresh callback that loads the next page of the shop list through the activity's shopLoader.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.widget.RefreshListener;

/**
 * @类名 HeaderHideListener.java
 * @描述 加载列表的下一页
 */
class HeaderHideListener implements RefreshListener {
	final ShopRecommendActivity activity;

	HeaderHideListener(ShopRecommendActivity act){
		activity = act;
	}
	@Override
	public void onRefresh() {
		activity.shopLoader.loadNext();
	}
}
