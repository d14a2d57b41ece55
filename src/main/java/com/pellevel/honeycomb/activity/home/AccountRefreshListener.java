package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.widget.RefreshListener2;

class AccountRefreshListener implements RefreshListener2 {
    final HomeMyAccountActivity activity;

    AccountRefreshListener(HomeMyAccountActivity activity) {
        this.activity = activity;
    }

    /**
     * Delegates to the activity's loader, which must already be assigned when the pull gesture
     * fires.
     */
    @Override
    public void onTriggered() {
        activity.loader.refresh();
    }
}
