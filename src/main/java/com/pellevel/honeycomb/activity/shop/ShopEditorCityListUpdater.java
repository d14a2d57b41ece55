/*
 * Posted to the UI thread by ShopEditorCityLoadTask, so that the city popup is built there with
 * the fetched list rather than on the fetching thread.
 */
package com.pellevel.honeycomb.activity.shop;

import java.util.List;

class ShopEditorCityListUpdater implements Runnable {

    final ShopEditorCityLoadTask owner;
    private final List cities;

    ShopEditorCityListUpdater(ShopEditorCityLoadTask outerInstance, List cities) {
        owner = outerInstance;
        this.cities = cities;
    }

    @Override
    public void run() {
        this.owner.activity.showCityPopup(this.cities);
    }
}
