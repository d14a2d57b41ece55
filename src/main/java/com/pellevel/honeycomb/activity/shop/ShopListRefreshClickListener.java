/*
 * Click handler that calls the activity's sendRecommendation; its body is the same as
 * ShopEditorRefreshClickListener's.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;

/**
 * @类名 ShopListRefreshClickListener.java
 */
class ShopListRefreshClickListener implements View.OnClickListener {
	final ShopRecommendActivity activity;

	ShopListRefreshClickListener(ShopRecommendActivity act){
		activity = act;
	}
	@Override
	public void onClick(View v) {
		activity.sendRecommendation();
	}
}
