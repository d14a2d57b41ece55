/*
 * ShopListLoader.getPageList posts this to the UI thread after a refresh while the list header is
 * shown; it removes the header, calls onRefreshComplete and clears headerInflated.
 */
package com.pellevel.honeycomb.activity.blog;

class HeaderRemoveRunnable implements Runnable {
    final ShopListLoader loader;

    HeaderRemoveRunnable(ShopListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.activity.shopListView.removeHeaderView(loader.activity.headerLayout);
        loader.activity.shopListView.onRefreshComplete();
        // Clearing the flag stops ShopListItemClickListener from shifting tapped positions by one.
        loader.activity.headerInflated = false;

        if (loader.activity.pendingRefresh) loader.activity.initIfReady();
    }
}
