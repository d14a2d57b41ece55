/*
 * Handles a ResultCallback result and ignores its content. It hides the loading view, fetches
 * theme page 0 through HoneycombClient into activity.items, and posts AgoAdapterUpdater to the UI
 * thread to show them.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class AgoDataLoader implements ResultCallback {

    final ShopAgoRecommendActivity activity;

    AgoDataLoader(final ShopAgoRecommendActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResult(Object content) {
        activity.showLoading(false);
        try {
            HoneycombClient client = HoneycombClient.getInstance();
            activity.items = client.getThemes(0);

            activity.runOnUiThread(new AgoAdapterUpdater(this));
        } catch (ApiException ex) {
            ex.printStackTrace();
            CrashReporter.reportCrash(ex, activity);
        } catch (IOException ex) {
            ex.printStackTrace();
            CrashReporter.reportCrash(ex, activity);
        } finally {
            // The progress dialog is hidden on every exit path, success or failure.
            activity.showProgressDialog(false);
        }
    }
}
