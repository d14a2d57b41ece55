/*
 * Opens the goods detail screen for the tapped row and passes the item as a Serializable "item"
 * extra.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class ShopItemClickListener implements AdapterView.OnItemClickListener {

    final ShopItemListActivity activity;

    ShopItemClickListener(ShopItemListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(this.activity, ShopGoodsDetailActivity.class);
        // The item is looked up by the row id cast to int, not by position. Each entry must be
        // Serializable, or the cast throws.
        intent.putExtra("item", (Serializable) this.activity.items.get((int) id));

        this.activity.startActivity(intent);
    }
}
