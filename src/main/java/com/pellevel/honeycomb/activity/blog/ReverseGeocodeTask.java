/*
 * Looks up place names for a fixed coordinate pair when onResult fires and passes one line to the
 * activity. That line is the first place's message, or an empty string when the list is empty or
 * either exception is thrown. hideLoading sits in the finally block, so it runs on every path out
 * of the method.
 */
package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.CityByLatlng;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;
import java.util.List;

class ReverseGeocodeTask implements ResultCallback {
    final BlogPublishSelWhereActivity activity;
    private final double latitude;
    private final double longitude;

    ReverseGeocodeTask(BlogPublishSelWhereActivity activity, double latitude, double longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onResult(Object o) {
        HoneycombClient client = HoneycombClient.getInstance();

        try {
            // getCities takes longitude first, the reverse of the constructor's order.
            List<CityByLatlng> places = client.getCities(longitude, latitude);

            // Only the first entry is used; any further matches are ignored.
            if (places.size() > 0) {
                activity.setLocationText(places.get(0).getMessage());
            } else {
                activity.setLocationText("");
            }

        } catch (ApiException e) {
            activity.setLocationText("");
            CrashReporter.reportCrash(e, activity);
        } catch (IOException e) {
            activity.setLocationText("");
            CrashReporter.reportCrash(e, activity);
        } finally {
            activity.hideLoading();
        }
    }
}
