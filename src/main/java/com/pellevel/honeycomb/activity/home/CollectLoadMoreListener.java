/*
 * Forwards the favourites list's load-more gesture to the activity's loader by calling loadNext.
 */
package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.widget.RefreshListener;

class CollectLoadMoreListener implements RefreshListener {
    final HomeMyCollectListActivity activity;

    CollectLoadMoreListener(HomeMyCollectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loader.loadNext();
    }
}
