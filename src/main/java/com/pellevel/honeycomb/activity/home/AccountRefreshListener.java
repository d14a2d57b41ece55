/*
 * Forwards a pull-to-refresh on the coupon list to the activity's loader by calling refresh.
 */
package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.widget.RefreshListener;

class AccountRefreshListener implements RefreshListener {
    final HomeMyAccountActivity activity;

    AccountRefreshListener(HomeMyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loader.refresh();
    }
}
