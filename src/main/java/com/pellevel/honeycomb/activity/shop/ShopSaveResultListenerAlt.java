/*
 * Same steps as ShopSaveResultListener: the shop goes into a fresh Intent under the shop extra
 * with RESULT_OK, and the activity finishes.
 */
package com.pellevel.honeycomb.activity.shop;

import android.app.Activity;
import android.content.Intent;

class ShopSaveResultListenerAlt implements ShopResultCallback {
	@Override
	public void onResult(Object[] result) {
		owner.intent = new Intent();
		owner.intent.putExtra("shop",owner.shop);
    	// setResult precedes finish so the starting activity receives the result.
    	owner.setResult(Activity.RESULT_OK,owner.intent);
    	owner.finish();
	}
	ShopSaveResultListenerAlt(ShopAddActivity owner) {
		this.owner = owner;
	}
	final ShopAddActivity owner;
}
