/*
 * Loads the province list for CityChoiceFirstActivity. onResult ignores its argument and creates
 * the RegionRepository that the click listeners later use for name and code lookups. It binds the
 * confirm button, reads the provinces into activity.cityList and posts RegionButtonBuilder.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.RegionRepository;
import com.pellevel.honeycomb.utils.ResultCallback;

class RegionLoadCallback implements ResultCallback {
	final CityChoiceFirstActivity activity;

	RegionLoadCallback(CityChoiceFirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		activity.showLoadingView();
		activity.locationHelper = new RegionRepository();
		activity.bindConfirmButton();
		try {
			activity.cityList = activity.locationHelper.getProvinces();
			int regionCount = activity.cityList.size();
			activity.runOnUiThread(new RegionButtonBuilder(this, regionCount));
		} catch (ApiException e) {
			// On ApiException no buttons are built, but the finally block still calls
			// showProgressView.
			CrashReporter.reportCrash(e, activity.getApplicationContext());
			e.printStackTrace();
		} finally {
			activity.showProgressView();
		}
	}
}
