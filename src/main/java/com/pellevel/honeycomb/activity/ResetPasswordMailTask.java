/*
 * Requests a password-reset code, then opens SearchPasswordMailActivity with
 * SearchPasswordActivity's launchIntent. The outcome travels in the btn2Result boolean extra: true
 * on success, false on either exception.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class ResetPasswordMailTask implements ResultCallback {

    ResetPasswordMailTask(final SearchPasswordActivity activity, final String account,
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
            // Stored only when the request returns without throwing.
            activity.launchIntent.putExtra("btn2Result", true);
            activity.runOnUiThread(new MarkBtn2ResultRunnable(this));

        }
        catch (final ApiException e) {
            activity.launchIntent.putExtra("btn2Result", false);
            e.printStackTrace();
        }
        catch (final IOException e) {
            activity.launchIntent.putExtra("btn2Result", false);
            e.printStackTrace();
        }
        finally {
            activity.showProgressView();
            // Runs after either catch too, so the mail screen opens whether or not the request
            // worked.
            activity.launchIntent.setClass(activity, SearchPasswordMailActivity.class);
            activity.startActivity(activity.launchIntent);
        }
    }

    final SearchPasswordActivity activity;
    private final String account;
    private final String secret;
}
