/*
 * Opens BlogPublishActivity for the tapped shop with request code 0, passing the draft, the blog
 * type, the shop and a flag that marks the selection screen as the origin.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class ShopListItemClickListener implements AdapterView.OnItemClickListener {
    final ShopListLoader loader;

    ShopListItemClickListener(ShopListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // While the header is inflated it takes list position 0, so positions shift by one:
        // tapping position 1 selects allShops index 0, and tapping the header gives -1 and
        // returns.
        if (loader.activity.headerInflated) {
            position--;
        }

        if (position < 0) {
            return;
        }

        Intent i = new Intent();
        i.setClass(loader.activity, BlogPublishActivity.class);

        i.putExtra("draftcartonobject", loader.activity.draftCarton);
        i.putExtra("blogtypenum", loader.activity.blogType);
        i.putExtra("shop", (Serializable) loader.activity.allShops.get(position));
        i.putExtra("isfromselshop", true);

        loader.activity.startActivityForResult(i, 0);
    }
}
