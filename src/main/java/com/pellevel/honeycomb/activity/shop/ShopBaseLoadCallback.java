/*
 * Loads the shop's attention and fan counts and shows them. onResult fetches them for
 * activity.shopId, stores them in activity.shopStatistics, then posts ShopCountsUpdater, which
 * reads that field. On an API or I/O error the failure is reported, the field keeps its old value
 * and nothing is posted.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class ShopBaseLoadCallback implements ResultCallback {
	final ShopDetailPagerActivity activity;
	private final View view;
	ShopBaseLoadCallback(ShopDetailPagerActivity shopDetailPagerActivity, View view2) {
		activity = shopDetailPagerActivity;
		view = view2;
	}

	@Override
	public void onResult(Object result) {
		activity.showLoadingView();
    	try {
    		HoneycombClient client = HoneycombClient.getInstance();
    		// The field must be assigned before the updater below is posted, because the updater
    		// reads it from the activity rather than taking it as an argument.
    		activity.shopStatistics = client.getShopStatistics(Long.valueOf(activity.shopId));
    		activity.runOnUiThread(new ShopCountsUpdater(this, view));
    	} catch (ApiException e) {
    		CrashReporter.reportCrash(e, activity.getApplicationContext());
    		e.printStackTrace();			
    	} catch (IOException e) {
    		CrashReporter.reportCrash(e, activity.getApplicationContext());
    		e.printStackTrace();
    	} finally {
    		activity.showProgressView();
    	}
    	
	}

}
