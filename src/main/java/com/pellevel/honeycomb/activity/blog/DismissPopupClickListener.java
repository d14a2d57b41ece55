/*
 * Closes the no-shop prompt: it calls saveFirstShop(1), hides noShopDialog and sets the field to
 * null, so later code finds null rather than a hidden view.
 */
package com.pellevel.honeycomb.activity.blog;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {
    final BlogPublishSelShopActivity activity;

    DismissPopupClickListener(BlogPublishSelShopActivity blogPublishSelShopActivity) {
        this.activity = blogPublishSelShopActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.saveFirstShop(1);
        this.activity.noShopDialog.setVisibility(View.GONE);
        this.activity.noShopDialog = null;
    }
}
