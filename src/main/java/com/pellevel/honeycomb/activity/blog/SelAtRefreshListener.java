/*
 * Pull-to-refresh on the @-user list reloads from the first page through
 * customerAdapter.loadFirst, which leaves paging to the adapter.
 */
package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.widget.RefreshListener;

class SelAtRefreshListener implements RefreshListener {
    final BlogPublishSelAtActivity activity;

    SelAtRefreshListener(BlogPublishSelAtActivity blogPublishSelAtActivity) {
        this.activity = blogPublishSelAtActivity;
    }

    @Override
    public void onRefresh() {
        this.activity.customerAdapter.loadFirst();
    }
}
