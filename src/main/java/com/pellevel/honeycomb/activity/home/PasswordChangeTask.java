/*
 * Sends the old and new passwords read from the activity's two input fields to the server, and on
 * success posts PasswordChangeSuccessRunnable to the UI thread.
 */
package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class PasswordChangeTask implements ResultCallback {
    final HomePasswordActivity activity;

    PasswordChangeTask(HomePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        activity.showLoadingView();

        HoneycombClient client = HoneycombClient.getInstance();
        try {
            client.resetPassword(activity.oldPassword.getText().toString(), activity.newPassword.getText().toString());
            // Reached only if resetPassword returns without an exception, so the screen stays open
            // after a failure.
            activity.runOnUiThread(new PasswordChangeSuccessRunnable(this));
        } catch (ApiException e) {
            e.printStackTrace();
            CrashReporter.reportCrash(e, activity.getApplicationContext());
        } catch (IOException e) {
            e.printStackTrace();
            CrashReporter.reportCrash(e, activity.getApplicationContext());
        } finally {
            // Runs on every path, so the loading view is always followed by the progress view.
            activity.showProgressView();
        }

    }
}
