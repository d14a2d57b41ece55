/*
 * Fetches the logged-in user's customer record for the edit screen. On success it stores the first
 * customer on the activity and posts UserInfoPopulateRunnable. Whether or not the fetch succeeds,
 * the finally block posts UserInfoListenerAttachRunnable, which therefore runs after any populate
 * runnable.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class UserInfoLoadTask implements ResultCallback {
    final UserInfoEditActivity activity;

    UserInfoLoadTask(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        HoneycombClient client = HoneycombClient.getInstance();
        activity.showLoadingView();

        try {
            // Only the first customer returned is used. An empty list throws an unchecked
            // exception that neither catch handles, although the finally block still runs.
            activity.customer = (Customer) client.getCustomer(UserDataManager.getInstance().getUserId()).getCustomers().get(0);
            activity.runOnUiThread(new UserInfoPopulateRunnable(this));
        } catch (ApiException e) {
            e.printStackTrace();
            CrashReporter.reportCrash(e, activity.getApplicationContext());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            activity.showProgressView();
            activity.runOnUiThread(new UserInfoListenerAttachRunnable(this));
        }
    }
}
