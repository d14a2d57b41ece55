/*
 * Hands the loaded shopList to showCityPopup; CityListLoadTask posts it through runOnUiThread.
 */
package com.pellevel.honeycomb.activity.shop;

/**
 * @类名 CityListUpdateRunnable.java
 * @描述 在主线程显示城市选择
 */
class CityListUpdateRunnable implements Runnable {
	final CityListLoadTask task;

	CityListUpdateRunnable(CityListLoadTask task){
		this.task = task;
	}
	@Override
	public void run() {
		task.activity.showCityPopup(task.activity.shopList);
	}
}
