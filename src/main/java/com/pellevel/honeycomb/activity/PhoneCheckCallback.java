/*
 * Requests a registration SMS code for the phone number typed in RegisterStartActivity and routes
 * the outcome through runOnUiThread. Success opens RegisterFirstActivity. API code 4001 shows the
 * account-exists dialog, and 4003 toasts the error but still opens RegisterFirstActivity. Other
 * failures are only reported.
 */
package com.pellevel.honeycomb.activity;

import android.content.Intent;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class PhoneCheckCallback implements ResultCallback {

    PhoneCheckCallback(final RegisterStartActivity activity, final Intent intent) {
        super();
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onResult(final Object result) {
        activity.showLoading(false);

        final HoneycombClient client = HoneycombClient.getInstance();
        try {
            // Any exception here skips the success runnable, so RegisterFirstActivity opens only
            // through the success path or the 4003 branch.
            client.getRegisterCaptcha(activity.phoneEdit.getText().toString()).getStatusMessage().toString();
            activity.runOnUiThread(new OpenRegisterFirstRunnable(this, intent));
        }
        catch (final ApiException e) {
            if (e.getCode() == 4001) {
                activity.runOnUiThread(new ShowAccountExistsDialogRunnable(this));
            }
            else if (e.getCode() == 4003) {
                activity.runOnUiThread(new ToastErrorRunnable(this, e, intent));
            }
            else {
                // Other API codes, like IO errors, are reported without user feedback beyond the
                // progress dialog closing.
                CrashReporter.reportCrash(e, activity);
            }
        }
        catch (final IOException e) {
            CrashReporter.reportCrash(e, activity);
        }
        finally {
            // Closes the progress dialog on every path, including the branches that post
            // runnables.
            activity.showProgressDialog(false);
        }
    }

    final RegisterStartActivity activity;
    private final Intent intent;
}
