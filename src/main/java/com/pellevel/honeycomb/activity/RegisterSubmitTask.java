/*
 * Creates the account from the first registration form. It sends phone, verification code, name,
 * password, the gender held in AppConfig.selectedGender and regionId to HoneycombClient.register,
 * then keeps the returned customer on RegisterFirstActivity.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.AppConfig;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class RegisterSubmitTask implements ResultCallback {
    final RegisterFirstActivity activity;
    private final String phone;
    private final String code;
    private final String name;
    private final String password;
    private final int regionId;

    RegisterSubmitTask(RegisterFirstActivity activity, String phone, String code, String name, String password, int regionId) {
        this.activity = activity;
        this.phone = phone;
        this.code = code;
        this.name = name;
        this.password = password;
        this.regionId = regionId;
    }

    @Override
    public void onResult(Object arg0) {
        activity.showLoading(false);

        HoneycombClient client = HoneycombClient.getInstance();
        try {
            activity.customer = client.register(phone, code, name, password,
                    AppConfig.selectedGender, regionId);
            // On success the resend countdown is taken off the handler before onRegisterSuccess
            // runs, so the button stops ticking; on failure the countdown keeps running.
            activity.handler.removeCallbacks(activity.countdownTask);
            activity.onRegisterSuccess();
        } catch (ApiException e) {
            e.printStackTrace();
            // Both API and I/O errors are printed and passed to CrashReporter with the activity.
            CrashReporter.reportCrash(e, activity);
        } catch (IOException e) {
            e.printStackTrace();
            CrashReporter.reportCrash(e, activity);
        } finally {
            activity.showProgressDialog(false);
        }
    }
}
