/*
 * Restores the unfiltered list when the search box is cleared. With no cached contacts (null or
 * empty) it rescans the address book; otherwise it rebinds the cached selectedContacts.
 */
package com.pellevel.honeycomb.activity.friend;

import com.pellevel.honeycomb.widget.ClearListener;

class AddressSearchClearListener implements ClearListener {
    final FriendInviteFromAddressListActivity activity;

    AddressSearchClearListener(FriendInviteFromAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClear() {
        if (activity.selectedContacts == null
                || activity.selectedContacts.size() == 0) {
            activity.scanAddressBook();
        }
        else {
            activity.bindAdapter(activity.selectedContacts);
        }
    }
}
