/*
 * Load-more handler for the fengwen list that calls loadFeeds with 0 and activity.maxId, the last
 * shown blog's id.
 */
package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.widget.RefreshListener;

class FengwenLoadMoreListener implements RefreshListener {
    final HomeMyFengwenActivity activity;

    FengwenLoadMoreListener(HomeMyFengwenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadFeeds(0L, activity.maxId);
    }
}
