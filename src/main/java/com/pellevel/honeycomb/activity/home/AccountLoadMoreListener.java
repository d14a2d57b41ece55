/*
 * Forwards the coupon list's load-more gesture to the activity's loader by calling loadNext.
 */
package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.widget.RefreshListener;

class AccountLoadMoreListener implements RefreshListener {
    final HomeMyAccountActivity activity;

    AccountLoadMoreListener(HomeMyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loader.loadNext();
    }
}
