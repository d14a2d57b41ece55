/*
 * Click handler that reloads the recommendation page for the activity's current cityId and shopId,
 * so a city picked earlier stays in effect.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;

/**
 * @类名 ReloadShopListClickListener.java
 * @描述 重新加载数据
 */
class ReloadShopListClickListener implements View.OnClickListener {
	final ShopRecommendActivity activity;

	ReloadShopListClickListener(ShopRecommendActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.loadRecommendPage(activity.cityId, activity.shopId);
	}
}
