/*
 * Routes a tap on a fans list row. A type 2 entry opens its shop pages, and any other entry opens
 * that user's profile unless it is the signed-in user's own entry, where the tap does nothing.
 */
package com.pellevel.honeycomb.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.UserInfoActivity;
import com.pellevel.honeycomb.activity.shop.ShopDetailPagerActivity;
import com.pellevel.honeycomb.utils.DialogUtils;

class FansItemClickListener implements AdapterView.OnItemClickListener {
    final FansListLoader loader;

    FansItemClickListener(FansListLoader fansListLoader) {
        loader = fansListLoader;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // i is used as an index into activity.customers, the list the adapter was built on.
        if (loader.activity.customers.get(i).getType() == 2) {
            long shopId = loader.activity.customers.get(i).getShopId();
            // A shop id of 0 counts as missing data, so an error toast is shown instead of opening
            // the shop pages.
            if (shopId != 0) {
                Intent intent = new Intent();
                intent.setClass(loader.activity, ShopDetailPagerActivity.class);
                intent.putExtra("shopid", shopId);
                loader.activity.startActivity(intent);
            } else {
                DialogUtils.showToastMessage("数据有误，请稍后尝试");
            }
        } else if (!loader.activity.customers.get(i).getCustomerId()
                .equals(UserDataManager.getInstance().getUserId())) {
            // The customer id goes into the "userid" extra as the profile to show.
            Intent intent = new Intent(loader.activity, UserInfoActivity.class);
            intent.putExtra("userid", loader.activity.customers.get(i).getCustomerId());
            loader.activity.startActivity(intent);
        }
    }
}
