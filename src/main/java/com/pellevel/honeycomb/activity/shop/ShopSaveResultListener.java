/*
 * Callback that returns the saved shop to the caller: puts owner.shop in a new Intent, sets
 * RESULT_OK and finishes.
 */
package com.pellevel.honeycomb.activity.shop;

import android.app.Activity;
import android.content.Intent;

class ShopSaveResultListener implements ShopResultCallback {
	public void onResult(Object[] result) {
		owner.intent = new Intent();
		owner.intent.putExtra("shop",owner.shop);
    	owner.setResult(Activity.RESULT_OK,owner.intent);
    	owner.finish();
	}
	ShopSaveResultListener(ShopAddActivity owner) {
		this.owner = owner;
	}
	final ShopAddActivity owner;
}
