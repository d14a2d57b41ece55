/*
 * Runnable that writes the given state string, after a fixed prefix, into the header's
 * text_fun_pic TextView; PullcoverListView.setCoverStateStr posts it to the UI thread.
 */
package com.pellevel.honeycomb.widget;

import android.widget.TextView;

import com.pellevel.honeycomb.R;

class CoverStateUpdater implements Runnable {
    private final String state;
    final PullcoverListView listView;

    CoverStateUpdater(PullcoverListView listView, String state) {
        this.listView = listView;
        this.state = state;
    }

    @Override
    public void run() {
        TextView updateTime = (TextView) listView.headerView
                .findViewById(R.id.text_fun_pic);
        updateTime.setText("上次更新：" + state);
    }

}
