/*
 * Turns a pull-to-refresh on the shop detail screen into a reload of the first page through the
 * activity's activityLoader.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.widget.RefreshListener;

class ShopDetailRefreshCallback implements RefreshListener {

    final ShopDetailPagerActivity activity;

    ShopDetailRefreshCallback(ShopDetailPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.activityLoader.loadFirst();
    }
}
