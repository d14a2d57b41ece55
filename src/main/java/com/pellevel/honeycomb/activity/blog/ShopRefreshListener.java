/*
 * Pull-to-refresh on the shop list calls the activity's requestLocation, which is the same call
 * the refresh button makes.
 */
package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.widget.RefreshListener;

class ShopRefreshListener implements RefreshListener {
    final BlogPublishSelShopActivity activity;

    ShopRefreshListener(BlogPublishSelShopActivity blogPublishSelShopActivity) {
        this.activity = blogPublishSelShopActivity;
    }

    @Override
    public void onRefresh() {
        this.activity.requestLocation();
    }
}
