/*
 * Footer pull handler that asks shopListAdapter to load the next page; ShopListLoader.removeItems
 * installs it, and it stays until every shop is loaded.
 */
package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.widget.RefreshListener;

class RefreshFooterListener implements RefreshListener {
    final ShopListLoader loader;

    RefreshFooterListener(ShopListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onRefresh() {
        loader.activity.shopListAdapter.loadNext();
    }
}
