/*
 * Click handler attached to the whole cover header in initView; it forwards to coverClickListener,
 * and clicks made while no listener is set are ignored.
 */
package com.pellevel.honeycomb.widget;

import android.view.View;

class PullcoverHeaderClickListener implements View.OnClickListener {
    final PullcoverListView listView;

    PullcoverHeaderClickListener(PullcoverListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View arg0) {
        if (listView.coverClickListener != null) {
            listView.coverClickListener.onCoverClick();
        }
    }

}
