/*
 * Loads contacts into the shared activity.selectedContacts field. It then posts AddressLoadUiTask
 * through runOnUiThread, which binds that same field to the adapter on the UI thread.
 */
package com.pellevel.honeycomb.activity.friend;

import com.pellevel.honeycomb.utils.ResultCallback;

class AddressLoadTask implements ResultCallback {
    final FriendInviteFromAddressListActivity activity;

    AddressLoadTask(FriendInviteFromAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        activity.selectedContacts = activity.loadContacts();
        activity.runOnUiThread(new AddressLoadUiTask(this));
    }
}
