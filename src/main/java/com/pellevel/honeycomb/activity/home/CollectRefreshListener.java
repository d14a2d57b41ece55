/*
 * Forwards a pull-to-refresh on the favourites list to the activity's loader by calling refresh.
 */
package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.widget.RefreshListener;

class CollectRefreshListener implements RefreshListener {
    final HomeMyCollectListActivity activity;

    CollectRefreshListener(HomeMyCollectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loader.refresh();
    }
}
