/*
 * Requests a reset code for account and secret from SearchPasswordActivity and records success in
 * the result extra of launchIntent. It then always opens SetNewPasswordActivity.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class ResetPasswordTask implements ResultCallback {

    ResetPasswordTask(final SearchPasswordActivity activity, final String account,
                      final String secret) {
        super();
        this.activity = activity;
        this.account = account;
        this.secret = secret;
    }

    @Override
    public void onResult(final Object result) {
        // The loading view is shown before the client call, and finally switches to the progress
        // view whatever the outcome.
        activity.showLoadingView();
        final HoneycombClient client = HoneycombClient.getInstance();
        try {
            client.requestResetPasswordCaptcha(account, secret);
            // Reached only if requestResetPasswordCaptcha returns normally; both catches store
            // false instead.
            activity.launchIntent.putExtra("result", true);

        }
        catch (final ApiException e) {
            activity.launchIntent.putExtra("result", false);
            e.printStackTrace();
        }
        catch (final IOException e) {
            activity.launchIntent.putExtra("result", false);
            e.printStackTrace();
        }
        finally {
            activity.showProgressView();
            // Runs after either catch as well, so a failed request still navigates, carrying
            // result false.
            activity.launchIntent.setClass(activity, SetNewPasswordActivity.class);
            activity.startActivity(activity.launchIntent);
        }
    }

    final SearchPasswordActivity activity;
    private final String account;
    private final String secret;
}
