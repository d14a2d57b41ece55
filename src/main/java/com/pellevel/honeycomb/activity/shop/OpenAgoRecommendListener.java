/*
 * Click handler that starts ShopAgoRecommendActivity with an explicit intent that carries no
 * extras and asks for no result.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;
import android.view.View;

/**
 * @类名 OpenAgoRecommendListener.java
 * @描述 查看往期推荐列表的监听器
 */
class OpenAgoRecommendListener implements View.OnClickListener {
	final ShopRecommendActivity activity;

	OpenAgoRecommendListener(ShopRecommendActivity act){
		activity = act;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, ShopAgoRecommendActivity.class);
		activity.startActivity(intent);
	}
}
