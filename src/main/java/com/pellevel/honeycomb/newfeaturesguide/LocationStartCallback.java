/*
 * Runs as the TaskQueue callback that enterApp queues. It takes the shared LocationClient from
 * MyApplication, passes b() a new CityLocationListener bound to that client, and then calls c().
 * The result argument is ignored.
 */
package com.pellevel.honeycomb.newfeaturesguide;

import com.baidu.location.LocationClient;
import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.utils.ResultCallback;

class LocationStartCallback implements ResultCallback {
    final NewFeaturesGuideActivity activity;

    LocationStartCallback(NewFeaturesGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        MyApplication app = MyApplication.getInstance();
        LocationClient locationClient = app.locationClient;
        locationClient.b(new CityLocationListener(this, locationClient));
        locationClient.c();
    }
}
