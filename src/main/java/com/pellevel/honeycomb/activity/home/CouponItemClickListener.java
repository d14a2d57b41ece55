/*
 * Opens HomeMyAccountDetailActivity for a tapped coupon, passing the coupon as the "coupon" extra.
 */
package com.pellevel.honeycomb.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class CouponItemClickListener implements AdapterView.OnItemClickListener {
    final AccountListLoader loader;

    CouponItemClickListener(AccountListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(android.widget.AdapterView adapterView, View view, int position, long l) {
        Intent intent = new Intent();
        intent.setClass(loader.activity,
                HomeMyAccountDetailActivity.class);
        // The list view counts one row ahead of the data, so position 1 reads coupons[0]; each
        // coupon must be Serializable for this cast.
        intent.putExtra("coupon", (Serializable) loader.activity.coupons.get(position - 1));
        loader.activity.startActivity(intent);
    }
}
