/*
 * Runs a shop search when the search box fires its editor action. If the activity has no
 * nearbySearcher, or hasCoordinates is false, the search is deferred. In that case the app's
 * shared locationClient is stored on the activity, given a new ShopLocationCallback through b and
 * then sent c, and that callback runs the search later. Otherwise the search runs at once in mode
 * 2, using the existing searcher.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.utils.ScreenUtils;
import com.pellevel.honeycomb.widget.EditorActionListener;

class ShopLocateEditorListener implements EditorActionListener {
    final BlogPublishSelShopActivity activity;

    ShopLocateEditorListener(BlogPublishSelShopActivity blogPublishSelShopActivity) {
        this.activity = blogPublishSelShopActivity;
    }

    @Override
    public boolean onEditorAction(TextView textView) {
        // The net effect is that refreshing ends up true in every case.
        if (!this.activity.refreshing) {
            this.activity.refreshing = true;
        }
        if (this.activity.nearbySearcher == null || !this.activity.nearbySearcher.hasCoordinates()) {
            this.activity.locationClient = MyApplication.getInstance().locationClient;
            this.activity.locationClient.b(new ShopLocationCallback(this));
            this.activity.locationClient.c();
        } else {
            this.activity.nearbySearcher.setMode(2);
            // The EditText view itself is passed, not its current text.
            this.activity.nearbySearcher.setParams(new Object[]{this.activity.searchBar.getEdittext()});
            this.activity.shopListAdapter.loadFirst();
            ScreenUtils.hideSoftKeyboard((Context) this.activity);
            this.activity.searchResultList.setVisibility(View.GONE);
            this.activity.shopListView.setVisibility(View.VISIBLE);
            this.activity.showProgressDialog(false);
        }
        // Returning false leaves the editor action unconsumed.
        return false;
    }
}
