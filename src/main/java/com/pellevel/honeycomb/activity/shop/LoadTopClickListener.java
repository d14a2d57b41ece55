/*
 * Click listener that passes the clicked view to the activity's loadTop, the same method
 * ShopDetailPagerAdapter calls when the header and the pager disagree.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;

final class LoadTopClickListener implements View.OnClickListener {
	final ShopDetailNewActivity activity;

	LoadTopClickListener(ShopDetailNewActivity shopDetailNewActivity) {
		activity = shopDetailNewActivity;
	}

	@Override
	public void onClick(View view) {
		activity.loadTop(view);
	}
}
