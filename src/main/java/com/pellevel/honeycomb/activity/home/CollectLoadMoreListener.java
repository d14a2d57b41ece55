package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.widget.RefreshListener2;

class CollectLoadMoreListener implements RefreshListener2 {
    final HomeMyCollectListActivity activity;

    CollectLoadMoreListener(HomeMyCollectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTriggered() {
        // Delegates to the activity's loader, which must already be assigned.
        activity.loader.loadMore();
    }
}
