/*
 * Runnable that sets the owning load task's activity locateText to a fixed hint; it must run on
 * the UI thread.
 */
package com.pellevel.honeycomb.activity.shop;

final class EmptyHintRunnableH implements Runnable {
    @Override
    public void run() {
    	owner.activity.locateText.setText("暂无信息");
    }

    EmptyHintRunnableH(NearbyShopLoadTask owner) {
        this.owner = owner;
    }

    final NearbyShopLoadTask owner;
}
