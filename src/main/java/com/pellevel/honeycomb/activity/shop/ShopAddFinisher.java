/*
 * Closes the shop-adding screen whenever a shop result arrives, ignoring any parameters the result
 * carries.
 */
package com.pellevel.honeycomb.activity.shop;

class ShopAddFinisher implements ShopResultCallback {

    final ShopAddActivity activity;

    ShopAddFinisher(ShopAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object... params) {
        // 结束加店 Activity
        this.activity.finish();
    }
}
