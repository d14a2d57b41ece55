/*
 * Last step of the locate flow, called once reverse geocoding answers the request made in
 * LocationListener3. A non-empty city is shown on the button through CityNameUpdater on the UI
 * thread, and its region code and display name are stored on the activity through the owner.owner
 * chain. An empty or null city changes nothing here.
 */
package com.pellevel.honeycomb.activity;

import android.text.TextUtils;
import android.widget.Button;

import app.geocode.GeocodeListener;
import app.geocode.GeocodeResult;

class GeocodeCallback implements GeocodeListener {

    private final Button locateButton;
    final LocationListener3 owner;

    GeocodeCallback(LocationListener3 locationListener3, Button locateButton) {
        owner = locationListener3;
        this.locateButton = locateButton;
    }

    @Override
    public void onGeocoded(GeocodeResult result) {
        String city = result.getCity();
        if (!TextUtils.isEmpty(city)) {
            owner.owner.activity.runOnUiThread(new CityNameUpdater(this, locateButton, city));
            owner.owner.activity.selectedCityId = owner.owner.activity.locationHelper.getRegionCode(city);
            // Only a trailing 市 is removed, so 北京市 is stored as 北京; other names are stored as
            // given.
            if (city.endsWith("市")) {
                owner.owner.activity.selectedCityName = city.substring(0, city.lastIndexOf("市"));
            } else {
                owner.owner.activity.selectedCityName = city;
            }
        }
    }
}
