/*
 * Opens the shop detail pager for the shop of the adapter's blog when the shop header is tapped.
 */
package com.pellevel.honeycomb.adapter;

import android.content.Intent;
import android.view.View;

import com.pellevel.honeycomb.activity.shop.ShopDetailPagerActivity;

class ShopClickListener2 implements View.OnClickListener {
    final BlogDetailAdapter2 adapter;

    ShopClickListener2(BlogDetailAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.adapter.context, ShopDetailPagerActivity.class);
        // Passes the shop object as an extra, so the shop type must be storable in an Intent; a
        // null shop is passed as null.
        intent.putExtra("shop", this.adapter.blog.getShop());
        this.adapter.context.startActivity(intent);
    }
}
