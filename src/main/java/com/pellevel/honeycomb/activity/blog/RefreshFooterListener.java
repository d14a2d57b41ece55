package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.widget.EmptyStateListener;

/**
 * Footer action while more pages remain: a tap loads the next page.
 */
class RefreshFooterListener implements EmptyStateListener {
    final ShopListLoader loader;

    RefreshFooterListener(ShopListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAction() {
        loader.activity.shopListAdapter.loadMore();
    }
}
