/*
 * Click handler for the fifth child of the items row. It opens ShopItemListActivity with the
 * activity's whole pendingItems list as the items extra, read at click time rather than when the
 * listener was attached.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;
import android.view.View;

final class OpenItemListClickListener implements View.OnClickListener {
    final BindShopViewsRunnable binder;

    OpenItemListClickListener(BindShopViewsRunnable bindShopViewsRunnable) {
        binder = bindShopViewsRunnable;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(binder.callback.adapter.activity, ShopItemListActivity.class);
        intent.putExtra("items", binder.callback.adapter.activity.pendingItems);
        binder.callback.adapter.activity.startActivity(intent);
    }
}
