package com.pellevel.honeycomb.adapter;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pellevel.honeycomb.activity.shop.ShopHomePageActivity;

class MarketOpenListener implements DialogInterface.OnClickListener {

    final BannerAdapter adapter;

    MarketOpenListener(final BannerAdapter theAdapter) {
        adapter = theAdapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String pkg = com.pellevel.library.utils.AppInfoUtils.getPackageName(adapter.context);
        Uri uri = Uri.parse("market://details?id="+pkg);
        Intent intentMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            ((ShopHomePageActivity) adapter.context).startActivity(intentMarket);
        } catch (ActivityNotFoundException e) {
            // No app handles the market URI.
        }
        // Runs after the try, so the dialog closes whether or not the store page opened; an
        // ActivityNotFoundException is swallowed above.
        dialog.dismiss();
    }

}
