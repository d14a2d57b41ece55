package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.widget.RefreshListener2;

class AccountLoadMoreListener implements RefreshListener2 {
    final HomeMyAccountActivity activity;

    AccountLoadMoreListener(HomeMyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTriggered() {
        // Delegates to the activity's loader, which must already be assigned when load-more fires.
        activity.loader.loadMore();
    }
}
