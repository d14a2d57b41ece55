package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.widget.EmptyStateListener;

/**
 * Retry from the empty state reloads the follow list.
 */
class FollowRefreshListener implements EmptyStateListener {
    final HomeFollowListActivity activity;

    FollowRefreshListener(HomeFollowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refresh() {
        activity.loader.reload();
    }
}
