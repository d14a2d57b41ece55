/*
 * Opens ShopDetailPagerActivity for the tapped row, passing themes.get(position - 1) as the shop
 * extra and showview 0. The -1 skips one leading row, so position 1 opens the first shop.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * @类名 ShopFriendItemClickListener.java
 * @描述 广场好友列表
 */
class ShopFriendItemClickListener implements AdapterView.OnItemClickListener {
	final ShopFriendListLoader loader;

	ShopFriendItemClickListener(ShopFriendListLoader ld){
		loader = ld;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(loader.activity, ShopDetailPagerActivity.class);
		// 开启当前点击的店铺页面
		intent.putExtra("shop", (Serializable) loader.activity.themes.get(position - 1));
		intent.putExtra("showview", 0);
		loader.activity.startActivity(intent);
	}
}
