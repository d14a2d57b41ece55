/*
 * Footer click handler that first switches the owning list to its loading display and then calls
 * onRefresh, so the loading state shows before refresh work begins.
 */
package com.pellevel.honeycomb.widget;

import android.view.View;

class FootClickListener implements View.OnClickListener {
    final PullToRefreshCoverPicListView listView;

    FootClickListener(PullToRefreshCoverPicListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.showLoading();
        listView.onRefresh();
    }

}
