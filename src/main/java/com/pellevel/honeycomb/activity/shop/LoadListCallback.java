/*
 * Task callback for the detail list tab. Between showLoadingView and showProgressView, which the
 * finally block always pairs, it posts NotifyAdapterRunnable so sectionAdapter2 redraws from
 * secondItems.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

final class LoadListCallback implements ResultCallback {
	final ShopDetailPagerAdapter adapter;

	LoadListCallback(ShopDetailPagerAdapter shopDetailPagerAdapter) {
	    adapter = shopDetailPagerAdapter;
	}

	@Override
	public void onResult(Object param) {
		adapter.activity.showLoadingView();
		UserDataManager.getInstance();
		Object[] objects = (Object[]) param;
		try {
			// sectionAdapter2 comes from CreateDetailAdapterRunnable, which ShopDetailPagerAdapter
			// posts before it enqueues this task.
			adapter.activity.runOnUiThread(new NotifyAdapterRunnable(this));
		} catch (ApiException e) {
			CrashReporter.reportCrash(e, adapter.activity.getApplicationContext());
			e.printStackTrace();
		} finally {
			adapter.activity.showProgressView();
		}
	}
}
