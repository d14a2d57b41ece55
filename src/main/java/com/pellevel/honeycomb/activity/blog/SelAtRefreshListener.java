package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.widget.EmptyStateListener;

class SelAtRefreshListener implements EmptyStateListener {
    final BlogPublishSelAtActivity activity;

    SelAtRefreshListener(BlogPublishSelAtActivity blogPublishSelAtActivity) {
        this.activity = blogPublishSelAtActivity;
    }

    /**
     * Empty-state retry; reloads the user list through customerAdapter.
     */
    @Override
    public void refresh() {
        this.activity.customerAdapter.reloadData();
    }
}
