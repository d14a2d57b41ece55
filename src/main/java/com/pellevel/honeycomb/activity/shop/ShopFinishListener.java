/*
 * Callback that closes ShopAddActivity with finish for any result it receives.
 */
package com.pellevel.honeycomb.activity.shop;

class ShopFinishListener implements ShopResultCallback {
    public void onResult(Object[] result) {
    	owner.finish();
    }
	ShopFinishListener(ShopAddActivity owner) {
		this.owner = owner;
	}
	final ShopAddActivity owner;
}
