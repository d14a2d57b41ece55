/*
 * Refresh handler that hands the work to the activity's loader through loadFirst and keeps no
 * state of its own.
 */
package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.widget.RefreshListener;

class NoticeRefreshListener implements RefreshListener {
    final HomeNoticeActivity activity;

    NoticeRefreshListener(HomeNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loader.loadFirst();
    }
}
