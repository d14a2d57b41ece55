/*
 * Location callback registered by LocateRunnable. When a fix arrives, a unregisters itself from
 * the client, calls the client's d, and sends two values read from the location to ReverseGeocoder
 * together with a GeocodeCallback for the same button. b does nothing.
 */
package com.pellevel.honeycomb.activity;

import android.util.Log;
import android.widget.Button;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import app.geocode.ReverseGeocoder;

class LocationListener3 implements BDLocationListener {
    final LocateRunnable owner;

    private final Button locateButton;

    LocationListener3(LocateRunnable owner, Button locateButton) {
        this.owner = owner;
        this.locateButton = locateButton;
    }

    @Override
    public void a(BDLocation location) {
        Log.e("测试", "测试");
        owner.activity.locationClient.c(this);// 注销定位
        owner.activity.locationClient.d();

        ReverseGeocoder geocoder = new ReverseGeocoder();
        // 调用查询接口
        geocoder.reverseGeocode(location.a(), location.b(),
                new GeocodeCallback(this, locateButton));
        // The field is cleared only at the end because the unregister and d calls above still go
        // through activity.locationClient.
        owner.activity.locationClient = null;
    }

    @Override
    public void b(BDLocation location) {
    }

}
