/*
 * Reaches the label through the owning task's activity. It touches a view, so run it on the UI
 * thread.
 */
package com.pellevel.honeycomb.activity.shop;

/**
 * @类名 ShopLoadFailedRunnable.java
 * @描述 服务器返回错误时在定位栏显示提示
 */
class ShopLoadFailedRunnable implements Runnable {
	final NearbyShopLoadTask owner;

	ShopLoadFailedRunnable(NearbyShopLoadTask task) {
		owner = task;
	}

	@Override
	public void run() {
		owner.activity.locateText.setText("定位失败,请自行选择位置");
	}
}
