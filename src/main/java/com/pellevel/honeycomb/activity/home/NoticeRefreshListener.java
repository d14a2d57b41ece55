package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.widget.EmptyStateListener;

/**
 * Retry from the empty state reloads the notice list through the activity's loader.
 */
class NoticeRefreshListener implements EmptyStateListener {
    final HomeNoticeActivity activity;

    NoticeRefreshListener(HomeNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refresh() {
        activity.loader.reload();
    }
}
