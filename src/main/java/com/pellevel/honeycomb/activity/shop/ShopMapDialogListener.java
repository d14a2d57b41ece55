/*
 * Dialog handler that looks up the shop by name on a web geocoder page, opened through an
 * ACTION_VIEW intent.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class ShopMapDialogListener implements DialogInterface.OnClickListener {

    final ShopDetailPagerActivity activity;

    ShopMapDialogListener(ShopDetailPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Uri.encode escapes the shop name for the query string, so a name such as A B is sent as
        // A%20B.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://api.map.baidu.com/geocoder?address=" + Uri.encode(activity.shop.getName()) + "&output=html"));
        activity.startActivity(intent);
    }

}
