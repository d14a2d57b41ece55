/*
 * Click handler for a thumbnail on the shop page. It opens ShopGoodsDetailActivity with that
 * slot's own Item as the item extra, captured when BindShopViewsRunnable attached the listener.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;
import android.view.View;

import com.pellevel.honeycomb.serializable.bean.Item;

final class OpenGoodsClickListener implements View.OnClickListener {
    final BindShopViewsRunnable binder;
    private final Item item;

    OpenGoodsClickListener(BindShopViewsRunnable bindShopViewsRunnable, Item item) {
        binder = bindShopViewsRunnable;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(binder.callback.adapter.activity, ShopGoodsDetailActivity.class);
        // Because Item is sent as an Intent extra, it has to be Serializable or Parcelable.
        intent.putExtra("item", item);
        binder.callback.adapter.activity.startActivity(intent);
    }
}
