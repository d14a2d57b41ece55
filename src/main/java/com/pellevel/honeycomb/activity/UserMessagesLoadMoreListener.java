package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.widget.EmptyStateListener;

class UserMessagesLoadMoreListener implements EmptyStateListener {
    final UserMessagesAddActivity activity;

    UserMessagesLoadMoreListener(UserMessagesAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Forwards the load-more request to the activity's customer loader.
        activity.customerLoader.loadMore();
    }
}
