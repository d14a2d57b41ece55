/*
 * Footer pull handler that ShopListLoader.addItems installs once every shop is loaded. It opens
 * ShopAddActivity the same way ShopAddButtonListener does, then ends the load-more state.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.Intent;
import android.text.TextUtils;

import com.pellevel.honeycomb.activity.shop.ShopAddActivity;
import com.pellevel.honeycomb.widget.RefreshListener;

class ShopAddFooterListener implements RefreshListener {
    final ShopListLoader loader;

    ShopAddFooterListener(ShopListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onRefresh() {
        Intent i = new Intent();
        i.setClass(loader.activity, ShopAddActivity.class);
        i.putExtra("from_activity_num", 2);
        i.putExtra("blogtypenum", loader.activity.blogType);

        if (!TextUtils.isEmpty(loader.activity.searchBar.getEdittext().getText().toString())) {
            i.putExtra("shopname", loader.activity.searchBar.getEdittext().getText().toString());
        }

        loader.activity.startActivityForResult(i, 1);
        // The pull loaded no page, so the footer's load-more state is reset here.
        loader.activity.shopListView.onLoadMoreComplete();
    }
}
