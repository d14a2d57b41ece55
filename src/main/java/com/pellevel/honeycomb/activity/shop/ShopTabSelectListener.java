/*
 * Handles a tab choice in a dialog. The chosen index sets the currenttab label from tabTitles and
 * reloads that tab's loader from its first batch.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.DialogInterface;
import android.widget.TextView;

import com.pellevel.honeycomb.R;

class ShopTabSelectListener implements DialogInterface.OnClickListener {

    final ShopDetailPagerActivity activity;

    ShopTabSelectListener(ShopDetailPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Index 0 reloads blogLoader, 1 reloads merchantBlogLoader (the loader the feed list
        // refreshes), and 2 reloads favoriteBlogLoader. Any other index only dismisses.
        switch (i) {

            case 0:
                ((TextView) activity.findViewById(R.id.currenttab)).setText(ShopDetailPagerActivity.tabTitles[0]);

                activity.blogLoader.loadFirst();

                break;

            case 1:
                ((TextView) activity.findViewById(R.id.currenttab)).setText(ShopDetailPagerActivity.tabTitles[1]);

                activity.merchantBlogLoader.loadFirst();
                break;

            case 2:
                ((TextView) activity.findViewById(R.id.currenttab)).setText(ShopDetailPagerActivity.tabTitles[2]);

                activity.favoriteBlogLoader.loadFirst();
                break;
        }
        // Dismissal runs for every index, after any reload has been started.
        dialogInterface.dismiss();
    }

}
