/*
 * Shows, in locateText, the message of the first element of the given list. The list must be
 * non-empty and its first element a CityByLatlng, or get(0) or the cast throws.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.serializable.bean.CityByLatlng;

import java.util.List;

/**
 * @类名 LocationMessageRunnable.java
 * @描述 显示定位所得城市的提示信息
 */
class LocationMessageRunnable implements Runnable {
	private final List cities;

	final NearbyShopLoadTask owner;
	
	LocationMessageRunnable(NearbyShopLoadTask task, List list){
		owner = task;
		cities = list;
	}
	@Override
	public void run() {
		owner.activity.locateText.setText(((CityByLatlng) cities.get(0))
				.getMessage());
	}
}
