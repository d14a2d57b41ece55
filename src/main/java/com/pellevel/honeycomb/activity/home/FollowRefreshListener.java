/*
 * Refresh handler that hands the work to the activity's loader through loadFirst and keeps no
 * state of its own.
 */
package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.widget.RefreshListener;

class FollowRefreshListener implements RefreshListener {
    final HomeFollowListActivity activity;

    FollowRefreshListener(HomeFollowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loader.loadFirst();
    }
}
