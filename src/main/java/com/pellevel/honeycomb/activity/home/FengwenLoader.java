/*
 * Fetches one batch of up to 10 blogs for activity.userId between two ids, stores the blogs and
 * the total count on the activity, and then posts the empty view to the UI thread.
 */
package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.response.BlogListResponse;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class FengwenLoader implements ResultCallback {
    final HomeMyFengwenActivity activity;

    FengwenLoader(HomeMyFengwenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object param) {
        activity.showLoadingView();
        UserDataManager.getInstance();
        HoneycombClient client = HoneycombClient.getInstance();
        // param must be an Object[] holding two Long values, minId at index 0 and maxId at index
        // 1; any other shape throws a ClassCastException.
        Object[] objs = (Object[]) param;
        long minId = (Long) objs[0];
        long maxId = (Long) objs[1];
        try {
            BlogListResponse response = client.getBlogs(minId, maxId, 10, activity.userId);
            activity.items = response.getBlogs();
            activity.lastId = response.getTotalCount();
            // Reached only when the request succeeds; after a failure items and lastId keep their
            // earlier values.
            activity.updateEmptyView(minId, maxId);
        } catch (ApiException e) {
            CrashReporter.reportCrash(e, activity.getApplicationContext());
            e.printStackTrace();
        } catch (IOException e) {
            CrashReporter.reportCrash(e, activity.getApplicationContext());
            e.printStackTrace();
        } finally {
            // Runs on every path, so the progress view is restored even after a failure.
            activity.showProgressView();
        }
        // Posted after success and failure alike.
        activity.runOnUiThread(new FengwenEmptyViewRunnable(this));
    }
}
