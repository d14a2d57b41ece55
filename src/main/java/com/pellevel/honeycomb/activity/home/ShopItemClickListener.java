/*
 * Opens ShopDetailPagerActivity for a tapped followed shop, passing its shop id as the "shopid"
 * extra.
 */
package com.pellevel.honeycomb.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.shop.ShopDetailPagerActivity;
import com.pellevel.honeycomb.serializable.bean.Customer;

class ShopItemClickListener implements AdapterView.OnItemClickListener {
    final ShopListLoader loader;

    ShopItemClickListener(ShopListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(android.widget.AdapterView adapterView, View v, int position, long l) {
        // The position is used with no offset, and tapping the logged-in user's own entry does
        // nothing.
        if (!loader.activity.customers.get(position).getCustomerId().equals(
                UserDataManager.getInstance().getUserId())) {
            Intent intent = new Intent(loader.activity, ShopDetailPagerActivity.class);
            intent.putExtra("shopid", loader.activity.customers.get(position).getShopId());
            loader.activity.startActivity(intent);
        }
    }
}
