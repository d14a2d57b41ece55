package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;

import com.pellevel.honeycomb.utils.ResultCallback;

/**
 * @类名 ThemeViewTask.java
 * @描述 打开当前专题的编辑推荐详情
 */
class ThemeViewTask implements ResultCallback {
	final ShopRecommendActivity activity;

	ThemeViewTask(ShopRecommendActivity act) {
		activity = act;
	}

	@Override
	public void onResult(Object result) {
		// shopId holds the theme id of the first editor pick
		Intent intent = new Intent(activity, ShopEditorRecommendDetailActivity.class);
		intent.putExtra("themeid", activity.shopId);
		activity.startActivity(intent);
	}
}
