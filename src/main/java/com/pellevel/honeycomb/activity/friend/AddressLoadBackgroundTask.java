/*
 * Reads the phone's numbers and merges them with customers into activity.selectedContacts. It then
 * posts AddressLoadFinishTask so the result is bound on the UI thread. An ApiException is reported
 * instead, and nothing is bound.
 */
package com.pellevel.honeycomb.activity.friend;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

class AddressLoadBackgroundTask implements ResultCallback {
    final FriendInviteFromAddressListActivity activity;

    AddressLoadBackgroundTask(FriendInviteFromAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        activity.showLoadingView();
        try {
            activity.readPhoneNumbers();
            activity.selectedContacts = activity.mergeCustomers(null);
            activity.runOnUiThread(new AddressLoadFinishTask(this));
        } catch (ApiException e) {
            e.printStackTrace();
            CrashReporter.reportCrash(e, activity.getApplicationContext());
        } finally {
            // Runs on success and on failure alike, after the bind has been posted.
            activity.showProgressView();
        }
    }
}
