/*
 * Clearing the search box drops the query, sets pageNumber to 0, and switches from the search list
 * back to the contact list, without reloading either one.
 */
package com.pellevel.honeycomb.activity.friend;

import android.view.View;

import com.pellevel.honeycomb.widget.ClearListener;

class InviteSearchClearListener implements ClearListener {
    final FriendInviteActivity activity;

    InviteSearchClearListener(FriendInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClear() {
        activity.phoneNumbers = "";
        activity.searchListView.setVisibility(View.GONE);
        activity.contactListView.setVisibility(View.VISIBLE);
        activity.pageNumber = 0;
    }
}
