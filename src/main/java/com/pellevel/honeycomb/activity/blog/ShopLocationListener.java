/*
 * Receives a location result for BlogPublishSelShopActivity and reloads its shop list in search
 * mode 1. The value of bDLocation.d() decides the searcher's numeric arguments. Both branches then
 * pass the search EditText, load the first page, hide the keyboard, swap searchResultList for
 * shopListView and dismiss the progress dialog. Finally the client is sent c with this listener,
 * and then d.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.Context;

import android.view.View;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.pellevel.honeycomb.utils.ScreenUtils;

class ShopLocationListener implements BDLocationListener {
    final BlogPublishSelShopActivity activity;

    ShopLocationListener(BlogPublishSelShopActivity blogPublishSelShopActivity) {
        this.activity = blogPublishSelShopActivity;
    }

    @Override
    public void a(BDLocation bDLocation) {
        // For example, d() returning 63 or 167 gives the searcher -1.0 for both numeric arguments.
        // Any code not listed uses b() and a() of the location.
        switch (bDLocation.d()) {
            case 62:
            case 63:
            case 162:
            case 163:
            case 164:
            case 165:
            case 166:
            case 167:
                this.activity.nearbySearcher = new ShopSearchParams(this.activity, -1.0d, -1.0d);
                // Mode 1 is the only difference from the editor and keyword callbacks, which set
                // mode 2.
                this.activity.nearbySearcher.setMode(1);
                this.activity.nearbySearcher.setParams(new Object[]{this.activity.searchBar.getEdittext()});
                this.activity.shopListAdapter.loadFirst();
                ScreenUtils.hideSoftKeyboard((Context) this.activity);
                this.activity.searchResultList.setVisibility(View.GONE);
                this.activity.shopListView.setVisibility(View.VISIBLE);
                this.activity.showProgressDialog(false);
                break;
            default:
                this.activity.nearbySearcher = new ShopSearchParams(this.activity, bDLocation.b(), bDLocation.a());
                this.activity.nearbySearcher.setMode(1);
                this.activity.nearbySearcher.setParams(new Object[]{this.activity.searchBar.getEdittext()});
                this.activity.shopListAdapter.loadFirst();
                ScreenUtils.hideSoftKeyboard((Context) this.activity);
                this.activity.searchResultList.setVisibility(View.GONE);
                this.activity.shopListView.setVisibility(View.VISIBLE);
                this.activity.showProgressDialog(false);
                break;
        }
        // These calls run after either branch, so every result code reaches them.
        this.activity.locationClient.c(this);
        this.activity.locationClient.d();
    }

    /**
     * The second callback does nothing.
     */
    @Override
    public void b(BDLocation bDLocation) {
    }
}
