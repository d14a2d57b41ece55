package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.widget.RefreshListener2;

/**
 * Pull-to-refresh hook. It reloads the whole detail content through the activity's loader.
 */
class ShopDetailRefreshCallback implements RefreshListener2 {

    final ShopDetailPagerActivity activity;

    ShopDetailRefreshCallback(ShopDetailPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        this.activity.activityLoader.reload();
    }
}
