/*
 * Looks up the cities for a given location and reports the outcome to ShopAddActivity on its UI
 * thread. A non-empty list goes to LocationMessageRunnable and an empty one to
 * NoShopFoundRunnable. API and IO failures each post their own failure runnable and are then
 * reported to CrashReporter.
 */
package com.pellevel.honeycomb.activity.shop;

import java.io.IOException;
import java.util.List;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

class NearbyShopLoadTask implements ResultCallback {

	final ShopAddActivity activity;
	private final com.baidu.location.BDLocation location;
	
	NearbyShopLoadTask(ShopAddActivity activity, com.baidu.location.BDLocation location) {
		this.activity = activity;
		this.location = location;
	}
	
	@Override
	public void onResult(Object result) {
		HoneycombClient client = HoneycombClient.getInstance();
		List shops;
		try {
			// The location is fixed at construction; the result argument of onResult is not used.
			shops = client.getCities(location.a(), location.b());
			if (shops.size() > 0) {
				activity.runOnUiThread(new LocationMessageRunnable(this, shops));
			} else {
				activity.runOnUiThread(new NoShopFoundRunnable(this));
			}
		} catch (ApiException e) {
			activity.runOnUiThread(new ShopLoadFailedRunnable(this));
			CrashReporter.reportCrash(e, activity);
		} catch (IOException e) {
			activity.runOnUiThread(new NetworkFailedRunnable(this));
			CrashReporter.reportCrash(e, activity);
		}
	}
	
}
