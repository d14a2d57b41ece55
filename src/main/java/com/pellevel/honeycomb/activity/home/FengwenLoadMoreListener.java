package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.widget.RefreshListener2;

class FengwenLoadMoreListener implements RefreshListener2 {
    final HomeMyFengwenActivity activity;

    FengwenLoadMoreListener(HomeMyFengwenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTriggered() {
        // Load-more passes maxId, the last feed's id, and leaves the first bound at 0.
        activity.loadFeeds(0L, activity.maxId);
    }
}
