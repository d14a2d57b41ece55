/*
 * Wheel change listener with an empty callback, so moving the wheel changes no state.
 * CityPickConfirmListener reads the wheel's current item when the choice is confirmed.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.widget.picker.WheelChangeListener;
import com.pellevel.honeycomb.widget.picker.WheelView;

/**
 * @类名 WheelScrollListener.java
 * @描述 滚轮变化监听器（不做处理）
 */
class WheelScrollListener implements WheelChangeListener {
	final ShopRecommendActivity activity;

	WheelScrollListener(ShopRecommendActivity act){
		activity = act;
	}
	@Override
	public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {		
	}	
}
