/*
 * Fetches the cities for the activity's current theme. When there are any, it puts a "全部城市" (all
 * cities) entry with id -1 in front and sends the list to the UI thread for the city popup. A null
 * or empty result shows nothing, and API or I/O failures are only printed.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.City;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;
import java.util.List;

class ShopEditorCityLoadTask implements ResultCallback {

    final ShopEditorRecommendDetailActivity activity;

    ShopEditorCityLoadTask(ShopEditorRecommendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        HoneycombClient client = HoneycombClient.getInstance();

        try {
            List<City> cities = client.getThemeCities(this.activity.themeId);

            if (cities != null && cities.size() > 0) {
                final City city = new City();

                city.setName("全部城市");
                city.setCityId(-1);

                // Inserting at 0 makes "all cities" the first wheel entry, so 3 fetched cities
                // become 4 entries. The returned list must be mutable for add to work.
                cities.add(0, city);

                this.activity.runOnUiThread(new ShopEditorCityListUpdater(this, cities));
            }
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
