/*
 * Handles the search action on the address list in four cases, chosen by whether contacts are
 * cached and whether the query is empty. The cases are: rescan, queue a load-then-search, rebind
 * the full list, or search the cached list in memory.
 */
package com.pellevel.honeycomb.activity.friend;

import android.text.TextUtils;
import android.widget.TextView;

import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.widget.EditorActionListener;

class AddressSearchTextListener implements EditorActionListener {
    final FriendInviteFromAddressListActivity activity;

    AddressSearchTextListener(FriendInviteFromAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView arg0) {
        // Cleared for every query, including the empty one that only rebinds the full list.
        activity.filteredContacts.clear();
        if (activity.selectedContacts == null
                || activity.selectedContacts.size() == 0) {
            if (TextUtils.isEmpty(arg0.getText().toString())) {
                activity.scanAddressBook();
            }
            else {
                // No contacts are cached yet, so loading and searching go to TaskQueue through
                // AddressSearchTask2 instead of running here.
                TaskQueue.getInstance().enqueue(false,
                        new AddressSearchTask2(this, arg0));
            }
        }
        else {
            if (TextUtils.isEmpty(arg0.getText().toString())) {
                activity.bindAdapter(activity.selectedContacts);
            }
            else {
                activity.searchContacts(arg0.getText().toString(),
                        activity.selectedContacts);
            }
        }
        return false;
    }
}
