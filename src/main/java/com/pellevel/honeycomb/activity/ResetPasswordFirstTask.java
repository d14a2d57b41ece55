/*
 * Requests a password-reset code for an account, then always moves on to SetNewPasswordActivity.
 * Whether the request worked travels in the boolean result extra of SearchPasswordFirstActivity's
 * shared intent.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class ResetPasswordFirstTask implements ResultCallback {

    ResetPasswordFirstTask(final SearchPasswordFirstActivity activity, final String account,
                           final String secret) {
        super();
        this.activity = activity;
        this.account = account;
        this.secret = secret;
    }

    @Override
    public void onResult(final Object result) {
        activity.showLoadingView();
        final HoneycombClient client = HoneycombClient.getInstance();
        try {
            client.requestResetPasswordCaptcha(account, secret);
            // True is stored only when the request returns normally; both exception types store
            // false.
            activity.intent.putExtra("result", true);
            
        }
        catch (final ApiException e) {
            activity.intent
                    .putExtra("result", false);
            e.printStackTrace();
        }
        catch (final IOException e) {
            activity.intent
                    .putExtra("result", false);
            e.printStackTrace();
        }
        finally {
            activity.showProgressView();
            // The finally block opens the next screen on success and failure alike, so
            // SetNewPasswordActivity learns the outcome only from the result extra.
            activity.intent.setClass(activity, SetNewPasswordActivity.class);
            activity.startActivity(activity.intent);
        }
    }
    
    final SearchPasswordFirstActivity activity;
    private final String account;
    private final String secret;
}
