package com.pellevel.honeycomb.widget;

import android.view.View;

class HeaderClickListener implements View.OnClickListener {
    final PullToRefreshCoverPicListView listView;

    HeaderClickListener(PullToRefreshCoverPicListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        // A click on the cover header is ignored while no head listener is set.
        if (listView.headRefreshListener != null) {
            listView.headRefreshListener.onHeadRefresh();
        }
    }

}
