/*
 * Receives the location result for the search deferred by ShopNameSelectListener and runs that
 * search with the picked keyword already in the search box. The value of bDLocation.d() decides
 * how the new ShopSearchParams is built. Both branches then set mode 2, pass the search EditText,
 * load the first page, hide the keyboard, show shopListView instead of searchResultList and
 * dismiss the progress dialog. Afterwards the client is sent c with this callback, and then d.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.Context;

import android.view.View;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.pellevel.honeycomb.utils.ScreenUtils;

class ShopPoiLocationCallback implements BDLocationListener {
    final ShopNameSelectListener parent;

    ShopPoiLocationCallback(ShopNameSelectListener shopNameSelectListener) {
        this.parent = shopNameSelectListener;
    }

    @Override
    public void a(BDLocation bDLocation) {
        // For example, d() returning 162 builds the searcher with -1.0 for both numeric arguments.
        // Any code not listed uses the values of b() and a().
        switch (bDLocation.d()) {
            case 62:
            case 63:
            case 162:
            case 163:
            case 164:
            case 165:
            case 166:
            case 167:
                // Each result replaces the activity's searcher with a fresh instance rather than
                // updating the old one.
                this.parent.activity.nearbySearcher = new ShopSearchParams(this.parent.activity, -1.0d, -1.0d);
                this.parent.activity.nearbySearcher.setMode(2);
                this.parent.activity.nearbySearcher.setParams(new Object[]{this.parent.activity.searchBar.getEdittext()});
                this.parent.activity.shopListAdapter.loadFirst();
                ScreenUtils.hideSoftKeyboard((Context) this.parent.activity);
                this.parent.activity.searchResultList.setVisibility(View.GONE);
                this.parent.activity.shopListView.setVisibility(View.VISIBLE);
                this.parent.activity.showProgressDialog(false);
                break;
            default:
                this.parent.activity.nearbySearcher = new ShopSearchParams(this.parent.activity, bDLocation.b(), bDLocation.a());
                this.parent.activity.nearbySearcher.setMode(2);
                this.parent.activity.nearbySearcher.setParams(new Object[]{this.parent.activity.searchBar.getEdittext()});
                this.parent.activity.shopListAdapter.loadFirst();
                ScreenUtils.hideSoftKeyboard((Context) this.parent.activity);
                this.parent.activity.searchResultList.setVisibility(View.GONE);
                this.parent.activity.shopListView.setVisibility(View.VISIBLE);
                this.parent.activity.showProgressDialog(false);
                break;
        }
        // These calls follow the switch, so they run for every result code.
        this.parent.activity.locationClient.c(this);
        this.parent.activity.locationClient.d();
    }

    /**
     * The second callback does nothing.
     */
    @Override
    public void b(BDLocation bDLocation) {
    }
}
