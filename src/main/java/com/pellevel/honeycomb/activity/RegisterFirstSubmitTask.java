/*
 * Requests a registration verification code for activity.phone. On success it posts
 * RegisterSuccessToastRunnable to the UI thread, which shows the code-sent toast and starts the
 * resend countdown. On an API or I/O error it prints and reports the exception, and the countdown
 * does not start.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class RegisterFirstSubmitTask implements ResultCallback {
    final RegisterFirstActivity activity;

    RegisterFirstSubmitTask(RegisterFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object arg0) {
        activity.showLoading(false);

        try {
            HoneycombClient.getInstance()
                    .getRegisterCaptcha(activity.phone).getStatusMessage().toString();
            activity.runOnUiThread(new RegisterSuccessToastRunnable(this));
        } catch (ApiException e) {
            e.printStackTrace();
            CrashReporter.reportCrash(e, activity);
        } catch (IOException e) {
            e.printStackTrace();
            CrashReporter.reportCrash(e, activity);
        } finally {
            activity.showProgressDialog(false);
        }
    }
}
