/*
 * Forwards each load-more request from the customer list to activity.customerLoader.loadNext().
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.widget.RefreshListener;

class UserMessagesLoadMoreListener implements RefreshListener {
    final UserMessagesAddActivity activity;

    UserMessagesLoadMoreListener(UserMessagesAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.customerLoader.loadNext();
    }
}
