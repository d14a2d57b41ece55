/*
 * Submits the edited profile fields from UserInfoEditActivity to the server. On success it posts
 * UserInfoSubmitResultRunnable with the returned Customer. Failures are only reported to
 * CrashReporter, so the screen stays open, and showProgressDialog(false) runs in the finally block
 * either way.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class UserInfoSubmitTask implements ResultCallback{
    final UserInfoEditActivity activity;

    UserInfoSubmitTask(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        HoneycombClient client = HoneycombClient.getInstance();
        activity.showLoading(false);

        try {
            // The avatar is sent as the bytes returned by getAvatarBytes and the city as the
            // stored cityId. Both null arguments are passed as they stand.
            Customer customer = client.updateBlogUser(activity.email, activity.gender,
                    activity.intro, activity.getAvatarBytes(), activity.cityId, activity.company,
                    activity.school, null, null, activity.birthDate, activity.nickname);
            // The returned customer, not the activity fields, supplies the picture URL cached by
            // the result runnable.
            activity.runOnUiThread(new UserInfoSubmitResultRunnable(this, customer));
        } catch (ApiException e) {
            CrashReporter.reportCrash(e, activity.getApplicationContext());
        } catch (IOException e) {
            CrashReporter.reportCrash(e, activity.getApplicationContext());
        } finally {
            activity.showProgressDialog(false);
        }
    }
}
