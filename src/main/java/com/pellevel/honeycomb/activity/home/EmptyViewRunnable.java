/*
 * Attaches the favourites activity's empty view to its list; CollectListLoader posts it to the UI
 * thread.
 */
package com.pellevel.honeycomb.activity.home;

class EmptyViewRunnable implements Runnable {
    final CollectListLoader loader;

    EmptyViewRunnable(CollectListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.activity.listView.setEmptyView(loader.activity.emptyView);
    }
}
