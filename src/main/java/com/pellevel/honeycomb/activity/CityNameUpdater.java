/*
 * UI-thread step of the locate flow: GeocodeCallback posts it with the resolved city, and run
 * makes the locate button clickable again and replaces the waiting text with that city name.
 */
package com.pellevel.honeycomb.activity;

import android.widget.Button;

class CityNameUpdater implements Runnable {
    private final String cityName;
    final GeocodeCallback owner;

    private final Button button;

    CityNameUpdater(GeocodeCallback geocodeCallback, Button locateButton, String city) {
        owner = geocodeCallback;
        button = locateButton;
        cityName = city;
    }

    @Override
    public void run() {
        button.setClickable(true);
        button.setText(cityName);
    }
}
