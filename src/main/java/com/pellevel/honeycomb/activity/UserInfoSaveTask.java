/*
 * Performs the friendship change for UserInfoActivity's userId: action 0 calls addFriendship and
 * action 1 calls removeFriendship. Only a call that returns without an exception posts
 * UserInfoSaveResultRunnable with the same action. API and IO failures are printed and reported to
 * CrashReporter, and the finally block calls showProgressDialog(false) on every path.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.utils.ResultCallback;
import com.pellevel.honeycomb.crash.CrashReporter;

import java.io.IOException;

class UserInfoSaveTask implements ResultCallback {
    final UserInfoActivity activity;
    private final int action;

    UserInfoSaveTask(UserInfoActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onResult(Object data) {
        activity.showLoading(false);
        HoneycombClient client = HoneycombClient.getInstance();

        try {
            switch (action) {
                case 0:
                    client.addFriendship(activity.userId, null, null);
                    break;
                case 1:
                    client.removeFriendship(activity.userId, 0);
                    break;
            }

            // This line is also reached for an action other than 0 or 1. In that case no network
            // call is made, and the posted runnable does nothing.
            activity.runOnUiThread(new UserInfoSaveResultRunnable(this, action));
        } catch (ApiException e) {
            e.printStackTrace();
            CrashReporter.reportCrash(e, activity.getApplicationContext());
        } catch (IOException e) {
            e.printStackTrace();
            CrashReporter.reportCrash(e, activity.getApplicationContext());
        } finally {
            activity.showProgressDialog(false);
        }
    }
}
