/*
 * Click handler that restarts the shop list from its first page by calling shopLoader.loadFirst.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;

/**
 * @类名 ListStartClickListener.java
 * @描述 点击后开始加载列表
 */
class ListStartClickListener implements View.OnClickListener {
	final ShopRecommendActivity activity;

	ListStartClickListener(ShopRecommendActivity act){
		activity = act;
	}
    @Override
    public void onClick(View v) {
        activity.shopLoader.loadFirst();
    }
}
