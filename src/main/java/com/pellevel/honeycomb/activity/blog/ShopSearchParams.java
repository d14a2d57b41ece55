/*
 * Holds the query state for shop searches and runs them through HoneycombClient. Callers construct
 * it, choose a mode with setMode, then call setParams, which fills keyword, radius, city and
 * coordinates from the search box; loadPage later sends the stored fields along with a page
 * position and size. Until setParams runs with a known mode, latitude and longitude stay -1 and
 * hasCoordinates returns false. Most numeric fields use -1 as their unset value.
 */
package com.pellevel.honeycomb.activity.blog;

import android.text.TextUtils;
import android.widget.EditText;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.response.ShopListResponse;

import java.io.IOException;

class ShopSearchParams {
    public final static int MODE_NEARBY = 0;
    public final static int MODE_BY_NAME = 1;
    public final static int MODE_BY_POSITION = 3;

    final BlogPublishSelShopActivity activity;

    private int mode;

    /**
     * Coordinates given at construction; setParams copies them into latitude and longitude for
     * every mode except MODE_BY_POSITION.
     */
    private double initLatitude = -1;
    private double initLongitude = -1;

    private int categoryId = -1;
    /**
     * Coordinates actually sent with a query.
     */
    private double latitude;
    private double longitude;

    private int radius;
    private int cityId = -1;

    private String keyword;
    /**
     * setParams sets this to 1 for location searches and to 0 for keyword searches.
     */
    private int keywordMode;

    private EditText editText;

    public ShopSearchParams(BlogPublishSelShopActivity activity) {
        this.activity = activity;
        // A mode of -1 makes setParams return at once until setMode is called.
        this.mode = -1;

        this.latitude = -1;
        this.longitude = -1;

        this.radius = -1;
        this.cityId = -1;
    }

    public ShopSearchParams(BlogPublishSelShopActivity activity,
                            double latitude, double longitude) {
        this.activity = activity;

        // These -1 values are overwritten just below; only the query coordinates stay unset.
        this.initLatitude = -1;
        this.initLongitude = -1;
        this.mode = -1;

        this.categoryId = -1;
        this.cityId = -1;

        this.latitude = -1;
        this.longitude = -1;
        this.radius = -1;

        this.initLongitude = longitude;
        this.initLatitude = latitude;
    }

    /**
     * Uses only the state that setParams filled in, so calling it before setParams sends the -1
     * defaults and a null keyword.
     */
    public ShopListResponse loadPage(int current, int count) {
        return searchShops(
                categoryId,
                keyword,
                cityId,
                current,
                count,
                latitude,
                longitude,
                radius,
                keywordMode
        );
    }

    /**
     * Returns null when either exception is thrown, after the error has been reported through
     * CrashReporter.
     */
    private ShopListResponse searchShops(
            int categoryId, String keyword, int cityId,
            int current, int pageSize,
            double latitude, double longitude,
            int radius, int keywordMode) {
        activity.showLoadingView();
        HoneycombClient client = HoneycombClient.getInstance();
        try {
            // getShopList takes longitude before latitude, the reverse of this method's parameter
            // order.
            return client.getShopList(categoryId, keyword, cityId, -1,
                                      current, pageSize,
                                      longitude, latitude,
                                      radius, keywordMode);
        } catch (ApiException e) {
            e.printStackTrace();
            CrashReporter.reportCrash(e, activity.getApplicationContext());
        } catch (IOException e) {
            CrashReporter.reportCrash(e, activity.getApplicationContext());
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, pairing with the showLoadingView call above.
            activity.showProgressView();
        }

        return null;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setParams(Object... params) {
        // Without a mode the call changes nothing, not even the search box.
        if (this.mode == -1) {
            return;
        }

        // A mode value outside 0 to 3 matches no case and leaves every field as it was.
        switch (mode) {
            // Nearby search: clears the box and the keyword and searches a 3000 radius around the
            // initial coordinates with no city filter.
            case MODE_NEARBY:
                editText = (EditText) params[0];
                latitude = initLatitude;
                longitude = initLongitude;
                radius = 3000;
                categoryId = -1;
                cityId = -1;
                editText.setText("");
                keyword = null;
                keywordMode = 1;
                break;

            // With text in the box, mode 2 sets the same values as MODE_BY_NAME with text and
            // breaks here.
            case 2:
                editText = (EditText) params[0];
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    latitude = initLatitude;
                    longitude = initLongitude;
                    radius = 3000;
                    categoryId = -1;
                    cityId = -1;
                    editText.setText("");
                    keyword = null;
                    keywordMode = 1;
                } else {
                    latitude = initLatitude;
                    longitude = initLongitude;
                    radius = -1;
                    categoryId = -1;
                    cityId = UserDataManager.getInstance().getCityId();
                    keyword = editText.getText().toString();
                    keywordMode = 0;
                    break;
                }
                // an empty query is then handled once more like MODE_BY_NAME

            case MODE_BY_NAME:
                // Example: box text "cafe" gives keyword "cafe", radius -1, the user's city id and
                // keywordMode 0; an empty box gives the nearby setup instead.
                editText = (EditText) params[0];
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    latitude = initLatitude;
                    longitude = initLongitude;
                    radius = 3000;
                    categoryId = -1;
                    cityId = -1;
                    editText.setText("");
                    keyword = null;
                    keywordMode = 1;
                } else {
                    latitude = initLatitude;
                    longitude = initLongitude;
                    radius = -1;
                    categoryId = -1;
                    cityId = UserDataManager.getInstance().getCityId();
                    keyword = editText.getText().toString();
                    keywordMode = 0;
                }
                break;

            case MODE_BY_POSITION:
                // params[1] and params[2] must be Double objects, read as latitude and longitude;
                // unlike the other modes, this one ignores the initial coordinates.
                editText = (EditText) params[0];
                latitude = (Double) params[1];
                longitude = (Double) params[2];
                radius = 3000;
                categoryId = -1;
                cityId = -1;
                editText.setText("");
                keyword = null;
                keywordMode = 1;
                break;
        }
    }

    public boolean hasCoordinates() {
        // Exact comparison with the -1 sentinel, so a real coordinate of exactly -1 also counts as
        // unset.
        return latitude != -1 && longitude != -1;
    }
}
