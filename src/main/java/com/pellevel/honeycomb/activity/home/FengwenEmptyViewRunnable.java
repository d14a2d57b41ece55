/*
 * Attaches the fengwen activity's empty view to its list; FengwenLoader posts it to the UI thread.
 */
package com.pellevel.honeycomb.activity.home;

class FengwenEmptyViewRunnable implements Runnable {
    final FengwenLoader parent;

    FengwenEmptyViewRunnable(FengwenLoader parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.listView.setEmptyView(parent.activity.emptyView);
    }
}
