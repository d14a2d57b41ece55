/*
 * Fetches an activity's detail from HoneycombClient by id, stores a non-null result in the detail
 * screen's activity field and posts ActivityLoadDoneRunnable to the UI thread. API errors are
 * reported with the application context and I/O errors with the screen itself, and in every case
 * the finally block reports load step 2 to the owner.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.Activity;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

final class ActivityLoadTask implements ResultCallback {
    @Override
    public void onResult(Object data) {
        HoneycombClient client = HoneycombClient.getInstance();
        try {
            // Only activityId drives the request; the data argument does not.
            Activity activity = client.getActivityDetail(activityId);
            // A null result keeps the previous value, yet the done runnable is still posted.
            if (activity != null)
            	owner.activity = activity;
            owner.runOnUiThread(new ActivityLoadDoneRunnable(this));            
        } catch (ApiException e) {
        	e.printStackTrace();
            CrashReporter.reportCrash(e, owner.getApplicationContext());
            return;
        } catch (IOException e) {
            CrashReporter.reportCrash(e, owner);
            e.printStackTrace();
            return;
        } finally {
            // Runs after success, after either catch returns, and when any other exception
            // escapes, so the owner hears about step 2 once per call.
            owner.onLoadStepDone(2);
        }

    }

    ActivityLoadTask(ShopYouhuiDetailActivity owner, long activityId) {
        this.owner = owner;
        this.activityId = activityId;
    }

    final ShopYouhuiDetailActivity owner;
    private final long activityId;
}
