/*
 * Confirms the wheel choice. It reads the city at the wheel's current index from shopList, stores
 * that city's name and id, refreshes the buttons and the recommendation page, then closes the
 * shared popup.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;

import com.pellevel.honeycomb.widget.picker.WheelView;

/**
 * @类名 CityPickConfirmListener.java
 * @描述 选择城市的确认事件的监听器
 */
class CityPickConfirmListener implements View.OnClickListener {
	private final WheelView wheelView;

	final ShopRecommendActivity activity;

	CityPickConfirmListener(ShopRecommendActivity act, WheelView view) {
		activity = act;
		wheelView = view;
	}
	@Override
	public void onClick(View arg0) {
		// The wheel index maps straight into shopList, so index 0 is the id-0 entry that
		// CityListLoadTask puts first.
		activity.cityName = activity.shopList
				.get(wheelView.getCurrentItem()).getName();
		activity.cityId = activity.shopList.get(wheelView.getCurrentItem())
				.getCityId();
		activity.setupButtons(1);
		activity.loadRecommendPage(activity.cityId, activity.shopId);
		ShopRecommendActivity.popupWindow.dismiss();
	}
}
