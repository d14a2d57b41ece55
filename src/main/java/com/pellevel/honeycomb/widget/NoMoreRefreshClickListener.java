/*
 * Click handler that starts a refresh unless refreshState is 4; prepareForRefresh is called before
 * onRefresh, so the list's prepared state exists when onRefresh runs.
 */
package com.pellevel.honeycomb.widget;

import android.view.View;

class NoMoreRefreshClickListener implements View.OnClickListener {
    final PullToRefreshNoMoreListView listView;

    NoMoreRefreshClickListener(PullToRefreshNoMoreListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        // 正在刷新时不重复触发
        if (listView.refreshState == 4) {
            return;
        }
        listView.prepareForRefresh();

        listView.onRefresh();

    }

}
