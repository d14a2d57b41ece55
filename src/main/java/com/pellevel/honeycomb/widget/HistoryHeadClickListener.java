/*
 * Click handler that switches the history list's footer to loading and then asks the list to load
 * more, in that order, so the loading state appears first.
 */
package com.pellevel.honeycomb.widget;

import android.view.View;

class HistoryHeadClickListener implements View.OnClickListener {
    final PullToRefreshHistoryListView listView;

    HistoryHeadClickListener(PullToRefreshHistoryListView listView) {
        this.listView = listView;
    }
    @Override
    public void onClick(View v) {
        listView.showFootLoading();
        listView.onLoadMore();
    }

}
