/*
 * Pull-to-refresh handler for the fengwen list that calls loadFeeds with activity.minId, the first
 * shown blog's id, and 0.
 */
package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.widget.RefreshListener;

class FengwenRefreshListener implements RefreshListener {
    final HomeMyFengwenActivity activity;

    FengwenRefreshListener(HomeMyFengwenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadFeeds(activity.minId, 0L);
    }
}
