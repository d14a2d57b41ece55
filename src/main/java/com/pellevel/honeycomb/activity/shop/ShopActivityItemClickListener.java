/*
 * Opens ShopYouhuiDetailActivity for a tapped row of the shop's activity list. It passes the
 * matching entry of activityCache, which ShopActivityLoader fills.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellevel.honeycomb.serializable.bean.Activity;

import java.io.Serializable;

class ShopActivityItemClickListener implements AdapterView.OnItemClickListener {

    final ShopActivityLoader loader;

    ShopActivityItemClickListener(ShopActivityLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Taps are ignored while activityCache is null or empty. Row positions are offset by one,
        // so a tap on position 1 reads entry 0.
        if (loader.activity.activityCache != null && loader.activity.activityCache.size() > 0) {

            Intent intent = new Intent();
            intent.setClass(loader.activity, ShopYouhuiDetailActivity.class);
            intent.putExtra("activity", (Serializable) loader.activity.activityCache.get(i - 1));
            intent.putExtra("blogid", ((Activity) loader.activity.activityCache.get(i - 1)).getBlogId());
            loader.activity.startActivity(intent);
        }
    }

}
