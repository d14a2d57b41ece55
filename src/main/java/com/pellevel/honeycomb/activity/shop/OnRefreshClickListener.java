/*
 * Click handler that delegates straight to the activity's reloadData.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;

/**
 * @类名 OnRefreshClickListener.java
 * @描述 点击后重新加载数据
 */
class OnRefreshClickListener implements View.OnClickListener {
	final ShopRecommendActivity activity;

	OnRefreshClickListener(ShopRecommendActivity act){
		activity = act;
	}
	@Override
	public void onClick(View v) {
		activity.reloadData();
	}
}
