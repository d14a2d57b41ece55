/*
 * Looks up an account by login name for password recovery and picks the next step. An account with
 * an email opens SearchPasswordActivity, one without goes straight to a reset request by phone,
 * and an empty result shows a not-registered dialog.
 */
package com.pellevel.honeycomb.activity;

import android.text.TextUtils;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;
import java.util.List;

class SearchCustomerTask implements ResultCallback {

    SearchCustomerTask(final SearchPasswordFirstActivity activity, final String query) {
        super();
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void onResult(final Object result) {
        activity.showLoadingView();
        final HoneycombClient client = HoneycombClient.getInstance();
        try {
            final List customer = client.getCustomerByLoginName(query);
            if (customer.size() != 0) {
                final Customer data = (Customer) customer.get(0);
                // Only the first matching Customer is used. Its extras go on the shared intent
                // that OpenSearchPasswordRunnable launches with.
                activity.intent.putExtra("email", data.getEmail());
                activity.intent.putExtra("phone", data.getPhone());

                if (!TextUtils.isEmpty(data.getEmail())) {
                    activity.runOnUiThread(new OpenSearchPasswordRunnable(this));
                }
                else {
                    // With no email, calls the activity's requestReset with the typed phone number
                    // and a null second argument, directly rather than through runOnUiThread.
                    activity.requestReset(activity.phoneInput.getText().toString(), null);
                }
            }
            else {
                activity.runOnUiThread(new ShowNotRegisteredRunnable(this));
            }
        }
        catch (final ApiException e1) {
            // Lookup errors are only printed; the user sees no dialog, just the loading view being
            // replaced.
            e1.printStackTrace();
        }
        catch (final IOException e1) {
            e1.printStackTrace();
        }
        finally {
            activity.showProgressView();
        }
    }

    final SearchPasswordFirstActivity activity;
    private final String query;
}
