/*
 * Refresh callback that restarts the shop list from its first page through the activity's
 * shopLoader.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.widget.RefreshListener;

/**
 * @类名 HeaderShowListener.java
 * @描述 开始加载列表
 */
class HeaderShowListener implements RefreshListener {
	final ShopRecommendActivity activity;

	HeaderShowListener(ShopRecommendActivity act){
		activity = act;
	}
	@Override
	public void onRefresh() {
		activity.shopLoader.loadFirst();
	}
}
