/*
 * Turns load-more back on for the pull list; ShopFriendListLoader posts it to the UI thread after
 * a page fetch succeeds.
 */
package com.pellevel.honeycomb.activity.shop;

/**
 * @类名 FooterHideRunnable.java
 * @描述 在主线程更新列表底部状态
 */
class FooterHideRunnable implements Runnable {
	final ShopFriendListLoader loader;

	FooterHideRunnable(ShopFriendListLoader ld){
		loader = ld;
	}
	@Override
	public void run() {
		loader.activity.pullListView.enableLoadMore();
	}
}
