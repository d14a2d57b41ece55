/*
 * On click, shows the loading view, hands a new LocateRetryListener to the location client's b(),
 * then posts StopLocationRunnable, which calls c() on the UI thread.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;

class LocateClickListener implements View.OnClickListener {

	final ShopListActivity activity;
	
	LocateClickListener(ShopListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showLoadingView();
		activity.locationClient.b(new LocateRetryListener(this));
		activity.runOnUiThread(new StopLocationRunnable(this));
	}
	
}
