/*
 * Item click handler that opens BlogPublishActivity for shops.get(position) with request code 0,
 * passing the draft, the blog type and the selection flag.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class ShopSelectItemListener implements AdapterView.OnItemClickListener {
    final BlogPublishSelShopActivity activity;

    ShopSelectItemListener(BlogPublishSelShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent();
        i.setClass(activity, BlogPublishActivity.class);

        i.putExtra("draftcartonobject", activity.draftCarton);
        i.putExtra("blogtypenum", activity.blogType);
        // The position is used as is, with no header offset; ShopListItemClickListener, by
        // contrast, adjusts for the header and indexes allShops.
        i.putExtra("shop", (Serializable) activity.shops.get(position));
        i.putExtra("isfromselshop", true);

        activity.startActivityForResult(i, 0);
    }
}
