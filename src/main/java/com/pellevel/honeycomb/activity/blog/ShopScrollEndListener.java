/*
 * On a clear event it acts only while the activity's refreshing flag is set: it sets
 * pendingRefresh and then calls initIfReady. Otherwise it does nothing.
 */
package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.widget.ClearListener;

class ShopScrollEndListener implements ClearListener {
    final BlogPublishSelShopActivity activity;

    ShopScrollEndListener(BlogPublishSelShopActivity blogPublishSelShopActivity) {
        this.activity = blogPublishSelShopActivity;
    }

    @Override
    public void onClear() {
        if (this.activity.refreshing) {
            this.activity.pendingRefresh = true;
            this.activity.initIfReady();
        }
    }
}
