/*
 * Opens ShopAddActivity for result with request code 1, tagging the launch with from_activity_num
 * 2 and passing the activity's blogType under blogtypenum.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.pellevel.honeycomb.activity.shop.ShopAddActivity;

class AddShopClickListener implements View.OnClickListener {
    final BlogPublishSelShopActivity activity;

    AddShopClickListener(BlogPublishSelShopActivity blogPublishSelShopActivity) {
        this.activity = blogPublishSelShopActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("from_activity_num", 2);
        intent.setClass(this.activity, ShopAddActivity.class);
        intent.putExtra("blogtypenum", this.activity.blogType);
        // The search box text is forwarded as shopname only when it is non-empty, so the add
        // screen can start with what the user already typed.
        if (!TextUtils.isEmpty(this.activity.searchBar.getEdittext().getText().toString())) {
            intent.putExtra("shopname", this.activity.searchBar.getEdittext().getText().toString());
        }
        this.activity.startActivityForResult(intent, 1);
    }
}
