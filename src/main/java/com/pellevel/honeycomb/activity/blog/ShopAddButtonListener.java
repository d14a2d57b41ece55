/*
 * Click handler for the empty-view button. It opens ShopAddActivity for a result with request code
 * 1 and passes the blog type; when the search box is not empty, it also passes the box's text as
 * the shop name.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.pellevel.honeycomb.activity.shop.ShopAddActivity;

class ShopAddButtonListener implements View.OnClickListener {
    final ShopListLoader loader;

    ShopAddButtonListener(ShopListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        i.setClass(loader.activity, ShopAddActivity.class);
        i.putExtra("from_activity_num", 2);
        i.putExtra("blogtypenum", loader.activity.blogType);

        if (!TextUtils.isEmpty(loader.activity.searchBar.getEdittext().getText().toString())) {
            i.putExtra("shopname", loader.activity.searchBar.getEdittext().getText().toString());
        }

        loader.activity.startActivityForResult(i, 1);
    }
}
