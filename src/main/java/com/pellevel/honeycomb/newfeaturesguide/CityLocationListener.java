/*
 * Handles one location result from the LocationClient that LocationStartCallback registered it on.
 * If location.d() is not one of the listed values, it passes location.a() and location.b() to a
 * new ReverseGeocoder, with LocationCityReceiver as the receiver. In every case it then calls
 * c(this) and d() on that same client.
 */
package com.pellevel.honeycomb.newfeaturesguide;

import app.geocode.ReverseGeocoder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

class CityLocationListener implements BDLocationListener {
    private final LocationClient locationClient;
    final LocationStartCallback owner;

    CityLocationListener(LocationStartCallback locationStartCallback, LocationClient locationClient) {
        owner = locationStartCallback;
        this.locationClient = locationClient;
    }

    @Override
    public void a(BDLocation location) {

        // these location types carry no usable position
        switch (location.d()) {
            case 63:
            case 62:
            case 162:
            case 163:
            case 164:
            case 165:
            case 166:
            case 167:
                break;

            default:
                ReverseGeocoder reverseGeocoder = new ReverseGeocoder();
                reverseGeocoder.reverseGeocode(location.a(), location.b(), new LocationCityReceiver(this));
                break;
        }

        // Placed after the switch, so these two calls run whether or not a geocode was started.
        locationClient.c(this);
        locationClient.d();

    }

    @Override
    public void b(BDLocation s) {

    }
}
