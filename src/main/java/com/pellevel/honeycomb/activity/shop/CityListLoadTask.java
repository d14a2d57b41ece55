/*
 * Loads the cities for the activity's shopId from HoneycombClient and puts a city with id 0 at the
 * head of the list. It then posts CityListUpdateRunnable to show the picker on the UI thread.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.City;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

/**
 * @类名 CityListLoadTask.java
 * @描述 加载城市列表，并在列表前加入“全部城市”
 */
class CityListLoadTask implements ResultCallback {
	final ShopRecommendActivity activity;

	CityListLoadTask(ShopRecommendActivity act){
		activity = act;
	}
	@Override
	public void onResult(Object result) {
		activity.showLoadingView();
		HoneycombClient client = HoneycombClient.getInstance();
		try {
			activity.shopList = client.getThemeCities(activity.shopId);
			// The id-0 entry is added only when the client returns a list; on null, the runnable
			// is still posted with a null shopList.
			if (activity.shopList != null) {
				City allcity = new City();
				allcity.setName("全部城市");
				allcity.setCityId(0);
				activity.shopList.add(0, allcity);
			}
			activity.runOnUiThread(new CityListUpdateRunnable(this));

		} catch (ApiException ex) {
			CrashReporter.reportCrash(ex, activity.getApplicationContext());
			ex.printStackTrace();
		} catch (IOException ex) {
			CrashReporter.reportCrash(ex, activity.getApplicationContext());
			ex.printStackTrace();
		} finally {
			// Runs after success or after a caught ApiException or IOException, pairing the
			// showLoadingView call at the start.
			activity.showProgressView();
		}
	}
}
