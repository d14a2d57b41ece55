/*
 * Fetches the cities of activity.provinceId through HoneycombClient, stores them in
 * activity.cities and posts RegionButtonBuilderSecond so their buttons are built on the UI thread.
 */
package com.pellevel.honeycomb.activity;

import java.io.IOException;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

class RegionLoadCallbackSecond implements ResultCallback {
    final CityChoiceSecondActivity activity;

    RegionLoadCallbackSecond(CityChoiceSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        activity.showLoadingView();
        try {

            HoneycombClient client = HoneycombClient.getInstance();
            activity.cities = client.getCityList(activity.provinceId);
            int regionCount = activity.cities.size();
            activity.runOnUiThread(new RegionButtonBuilderSecond(this, regionCount));
        } catch (ApiException e) {
            // Both failure types are reported the same way and leave no buttons. The finally block
            // calls showProgressView on success and failure alike, paired with the showLoadingView
            // call at the top.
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
