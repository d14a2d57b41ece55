/*
 * Reaches the label through the task's activity. It changes a view, so run it on the UI thread.
 */
package com.pellevel.honeycomb.activity.shop;

/**
 * @类名 NetworkFailedRunnable.java
 * @描述 网络请求失败时在定位栏显示提示
 */
class NetworkFailedRunnable implements Runnable {
	final NearbyShopLoadTask owner;

	NetworkFailedRunnable(NearbyShopLoadTask task) {
		owner = task;
	}

	@Override
	public void run() {
		owner.activity.locateText.setText("网络不给力,请自行选择位置");
	}
}
