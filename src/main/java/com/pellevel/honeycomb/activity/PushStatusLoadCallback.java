/*
 * Loads the current push settings for the user token and push token, then applies the first
 * returned PushStatus to the PushNotificationActivity switches through PushStatusApplyRunnable.
 * The network call runs on whatever thread calls onResult, and only the view update is posted to
 * the UI thread.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.PushStatus;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;
import java.util.List;

class PushStatusLoadCallback implements ResultCallback {
    final PushNotificationActivity activity;

    PushStatusLoadCallback(PushNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object arg2) {
        HoneycombClient client = HoneycombClient.getInstance();
        try {
            activity.showLoadingView();
            List<PushStatus> statusList = client
                    .getPushStatus(activity.token, UserDataManager.getInstance()
                            .getPushToken());
            // An empty list leaves the switches as they are; the return still runs finally, so the
            // loading state ends.
            if (statusList.size() == 0) {
                return;
            }
            // Only the first status is used; any further entries are ignored.
            final PushStatus status = statusList.get(0);
            this.activity.runOnUiThread(new PushStatusApplyRunnable(this, status));
        } catch (ApiException e) {
            // Errors are logged and the screen is closed, so unloaded values are never saved.
            e.printStackTrace();
            activity.finish();
        } catch (IOException e) {
            e.printStackTrace();
            activity.finish();
        } finally{
            activity.showProgressView();
        }
    }
}
