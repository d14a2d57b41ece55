/*
 * UI-thread runnable posted by ShopSaveTask after createShop returns; it calls the activity's
 * sourceStrategy.onResult with no arguments.
 */
package com.pellevel.honeycomb.activity.shop;

class ShopSaveDoneRunnable implements Runnable {
    public void run() {
        owner.owner.sourceStrategy.onResult();
    }

    ShopSaveDoneRunnable(ShopSaveTask owner) {
    	this.owner = owner;
    }

    final ShopSaveTask owner;
}
