/*
 * Click handler that calls the activity's sendRecommendation, the same call ShopEditorLoadTask
 * makes when no editor entries come back.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;

/**
 * @类名 ShopEditorRefreshClickListener.java
 */
class ShopEditorRefreshClickListener implements View.OnClickListener {
	final ShopRecommendActivity activity;

	ShopEditorRefreshClickListener(ShopRecommendActivity act){
		activity = act;
	}
	@Override
	public void onClick(View v) {
		activity.sendRecommendation();
	}
}
