/*
 * Pull-to-refresh reloads the first page of the search list through searchLoader, not the contact
 * list.
 */
package com.pellevel.honeycomb.activity.friend;

import com.pellevel.honeycomb.widget.RefreshListener;

class InviteRefreshListener implements RefreshListener {
    final FriendInviteActivity activity;

    InviteRefreshListener(FriendInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.searchLoader.loadFirst();
    }
}
