package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.widget.EmptyStateListener;

/**
 * Retry from the empty state reloads the fan list.
 */
class FansRefreshListener implements EmptyStateListener {
    final HomeFansListActivity activity;

    FansRefreshListener(HomeFansListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refresh() {
        activity.loader.reload();
    }
}
