package com.pellevel.honeycomb.widget;

import java.util.TimerTask;

/**
 * Timer tick of the header animation. It runs on the timer's thread, so it only hands the step
 * to the list's scroll helper, which resizes the header on the UI thread.
 */
class ScrollTask extends TimerTask {
    final PullcoverListView listView;
    private final int speed;

    ScrollTask(PullcoverListView listView, int speed) {
        this.listView = listView;
        this.speed = speed;
    }

    @Override
    public void run() {
        listView.scrollHelper.obtainMessage(0, speed, 0).sendToTarget();
    }

}
