/*
 * Click handler that opens CityChoiceFirstActivity for a result with request code 2. The result
 * comes back to the activity's onActivityResult tagged with that code.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;
import android.view.View;

import com.pellevel.honeycomb.activity.CityChoiceFirstActivity;

/**
 * @类名 OpenCityChoiceListener.java
 * @描述 打开城市选择的监听器
 */
class OpenCityChoiceListener implements View.OnClickListener {
	final ShopRecommendActivity activity;

	OpenCityChoiceListener(ShopRecommendActivity act){
		activity = act;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, CityChoiceFirstActivity.class);
		activity.startActivityForResult(intent, 2);
	}
}
