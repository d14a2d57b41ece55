/*
 * Footer pull handler that ShopListLoader.removeItems installs when the new list already holds
 * every shop. It matches ShopAddFooterListener: it opens ShopAddActivity with request code 1 and
 * the same extras, then ends the load-more state.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.Intent;
import android.text.TextUtils;

import com.pellevel.honeycomb.activity.shop.ShopAddActivity;
import com.pellevel.honeycomb.widget.RefreshListener;

class ShopAddFooterRetryListener implements RefreshListener {
    final ShopListLoader loader;

    ShopAddFooterRetryListener(ShopListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onRefresh() {
        Intent i = new Intent();
        i.setClass(loader.activity, ShopAddActivity.class);
        i.putExtra("from_activity_num", 2);
        i.putExtra("blogtypenum", loader.activity.blogType);

        // The shop name extra is added only for non-empty search text, so otherwise
        // ShopAddActivity receives no such key.
        if (!TextUtils.isEmpty(loader.activity.searchBar.getEdittext().getText().toString())) {
            i.putExtra("shopname", loader.activity.searchBar.getEdittext().getText().toString());
        }

        loader.activity.startActivityForResult(i, 1);
        loader.activity.shopListView.onLoadMoreComplete();
    }
}
