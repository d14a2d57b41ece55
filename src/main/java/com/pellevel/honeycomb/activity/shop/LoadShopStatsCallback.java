/*
 * Task callback that fetches statistics for the activity's shopId into shopStatistics and then
 * posts ShopStatsRunnable to show them in the given view. API and IO failures go to CrashReporter
 * and no update is posted. The finally block always pairs showLoadingView with showProgressView.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;

import java.io.IOException;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

final class LoadShopStatsCallback implements ResultCallback {
	final ShopDetailNewActivity activity;
	private final View view;

    LoadShopStatsCallback(ShopDetailNewActivity shopDetailNewActivity, View view) {
        activity = shopDetailNewActivity;
        this.view = view;
    }

    @Override
    public void onResult(Object param) {
        activity.showLoadingView();
        try {
            HoneycombClient honeycombClient = HoneycombClient.getInstance();
            // The field is assigned before the runnable is posted, because ShopStatsRunnable reads
            // it from the activity.
            activity.shopStatistics = honeycombClient.getShopStatistics(Long.valueOf(activity.shopId));
            activity.runOnUiThread(new ShopStatsRunnable(this, view));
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
