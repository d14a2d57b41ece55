package com.pellevel.honeycomb.activity.friend;

import com.pellevel.honeycomb.widget.EmptyStateListener;

class InviteRefreshListener implements EmptyStateListener {
    final FriendInviteActivity activity;

    InviteRefreshListener(FriendInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // Retrying from the empty-state view reloads through the search loader.
        activity.searchLoader.reload();
    }
}
