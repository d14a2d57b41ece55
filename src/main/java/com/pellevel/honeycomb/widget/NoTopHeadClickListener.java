/*
 * Click handler that shows the list's footer loading state and then calls onLoadMore, so the
 * loading display appears before loading begins.
 */
package com.pellevel.honeycomb.widget;

import android.view.View;

class NoTopHeadClickListener implements View.OnClickListener {
    final PullToRefreshNoTopListView listView;

    NoTopHeadClickListener(PullToRefreshNoTopListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.showFootLoading();
        listView.onLoadMore();
    }

}
