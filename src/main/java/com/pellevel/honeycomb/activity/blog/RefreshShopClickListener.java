/*
 * A click calls the activity's requestLocation, and nothing else is changed here.
 */
package com.pellevel.honeycomb.activity.blog;

import android.view.View;

class RefreshShopClickListener implements View.OnClickListener {
    final BlogPublishSelShopActivity activity;

    RefreshShopClickListener(BlogPublishSelShopActivity blogPublishSelShopActivity) {
        this.activity = blogPublishSelShopActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.requestLocation();
    }
}
