/*
 * Reaches the label through the owning task's activity. It changes a view, so run it on the UI
 * thread.
 */
package com.pellevel.honeycomb.activity.shop;

/**
 * @类名 NoShopFoundRunnable.java
 * @描述 定位结果为空时在定位栏显示提示
 */
class NoShopFoundRunnable implements Runnable {
	final NearbyShopLoadTask owner;

	NoShopFoundRunnable(NearbyShopLoadTask task) {
		owner = task;
	}

	@Override
	public void run() {
		owner.activity.locateText.setText("没有找到附近的商户");
	}
}
