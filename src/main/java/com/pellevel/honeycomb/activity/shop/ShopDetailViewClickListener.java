/*
 * Opens ShopDetailPagerActivity for the shop whose row holds itemView and passes that shop as the
 * serialized shop extra. The list position is reduced by one, so row position 1 reads
 * themes.get(0).
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * @类名 ShopDetailViewClickListener.java
 * @描述 打开店铺详情的点击监听器
 */
class ShopDetailViewClickListener implements View.OnClickListener {
	private final View itemView;

	final ShopRecommendActivity activity;

	ShopDetailViewClickListener(ShopRecommendActivity act, View view) {
		activity = act;
		itemView = view;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, ShopDetailPagerActivity.class);
		// 开启当前点击的店铺页面
		intent.putExtra("shop", (Serializable) activity.themes.get(activity.pullListView
				.getPositionForView(itemView) - 1));
		// showview is 1 here, while ShopFriendItemClickListener sends 0 to the same activity.
		intent.putExtra("showview", 1);
		activity.startActivity(intent);

	}
}
