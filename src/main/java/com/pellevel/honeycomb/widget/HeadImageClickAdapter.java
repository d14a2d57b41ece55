/*
 * Forwards every click to the list's headImageClickListener, which is called without a null check
 * and so must be set before a click arrives.
 */
package com.pellevel.honeycomb.widget;

import android.view.View;

class HeadImageClickAdapter implements View.OnClickListener {
    final PullToRefreshCoverPicListView listView;

    HeadImageClickAdapter(PullToRefreshCoverPicListView _this) {
        listView = _this;
    }

    @Override
    public void onClick(View v) {
        listView.headImageClickListener.onHeadImageClick(v);
    }

}
