package com.pellevel.honeycomb.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.AbsListView;

/**
 * Shrinks the stretched header by one step per message (arg1 pixels) on the UI thread, and stops
 * the timer once the header is back at maxHeight.
 */
class CoverScrollHelper extends Handler {
    final PullcoverListView listView;

    CoverScrollHelper(PullcoverListView listView) {
        super(Looper.getMainLooper());
        this.listView = listView;
    }

    @Override
    public void handleMessage(Message msg) {
        int height = listView.currentHeight - Math.max(msg.arg1, 1);
        if (height <= listView.maxHeight) {
            height = listView.maxHeight;
            if (listView.timer != null) {
                listView.timer.cancel();
            }
        }
        AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) listView.headerView
                .getLayoutParams();
        layoutParams.height = height;
        listView.currentHeight = height;
        listView.headerView.setLayoutParams(layoutParams);
    }

}
