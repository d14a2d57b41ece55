/*
 * Re-requests the password-reset code for an account and reports the outcome on
 * SearchPasswordMailActivity. sentFlag carries the result: it is set true after success, cleared
 * by the error runnables, then read by ResendResultTextRunnable.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class ResendMailTask implements ResultCallback {

    ResendMailTask(final SearchPasswordMailActivity activity, final String account,
                   final String secret) {
        super();
        this.activity = activity;
        this.account = account;
        this.secret = secret;
    }

    @Override
    public void onResult(final Object result) {
        final HoneycombClient client = HoneycombClient.getInstance();
        try {
            activity.showLoadingView();
            client.requestResetPasswordCaptcha(account, secret);
            // Set only when requestResetPasswordCaptcha returns without throwing.
            activity.sentFlag = true;
            activity.runOnUiThread(new ResendSuccessToastRunnable(this));
        }
        catch (final ApiException e1) {
            // ResendErrorRunnable and ResendIoErrorRunnable both set sentFlag to false.
            activity.runOnUiThread(new ResendErrorRunnable(this, e1));
            e1.printStackTrace();
        }
        catch (final IOException e1) {
            activity.runOnUiThread(new ResendIoErrorRunnable(this, e1));
            e1.printStackTrace();
        }
        finally {
            // Runs on every path, pairing with showLoadingView before the request.
            activity.showProgressView();
            // Posted after any success or error runnable, so on the UI thread it reads sentFlag
            // once that flag has its final value.
            activity.runOnUiThread(new ResendResultTextRunnable(this));
        }
    }

    final SearchPasswordMailActivity activity;
    private final String account;
    private final String secret;
}
