/*
 * Handles a picked search keyword: it writes the keyword into the search box, then searches in
 * mode 2. If there is no searcher with coordinates, it stores the app's locationClient on the
 * activity, gives it a ShopPoiLocationCallback through b and sends c, and that callback runs the
 * search later. Otherwise the search runs at once on the existing searcher.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.Context;

import android.view.View;
import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.utils.KeywordSelectListener;
import com.pellevel.honeycomb.utils.ScreenUtils;

class ShopNameSelectListener implements KeywordSelectListener {
    final BlogPublishSelShopActivity activity;

    ShopNameSelectListener(BlogPublishSelShopActivity blogPublishSelShopActivity) {
        this.activity = blogPublishSelShopActivity;
    }

    @Override
    public void onKeywordSelected(String str) {
        // The net effect is that refreshing ends up true in every case.
        if (!this.activity.refreshing) {
            this.activity.refreshing = true;
        }
        // The text is set before the branch, so both the immediate search and the deferred one
        // read the picked keyword from the EditText.
        this.activity.searchBar.getEdittext().setText(str);
        if (this.activity.nearbySearcher == null || !this.activity.nearbySearcher.hasCoordinates()) {
            this.activity.locationClient = MyApplication.getInstance().locationClient;
            this.activity.locationClient.b(new ShopPoiLocationCallback(this));
            this.activity.locationClient.c();
        } else {
            this.activity.nearbySearcher.setMode(2);
            this.activity.nearbySearcher.setParams(new Object[]{this.activity.searchBar.getEdittext()});
            this.activity.shopListAdapter.loadFirst();
            ScreenUtils.hideSoftKeyboard((Context) this.activity);
            this.activity.searchResultList.setVisibility(View.GONE);
            this.activity.shopListView.setVisibility(View.VISIBLE);
            this.activity.showProgressDialog(false);
        }
    }
}
