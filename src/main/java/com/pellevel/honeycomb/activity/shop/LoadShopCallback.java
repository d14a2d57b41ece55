/*
 * Task callback for the shop info tab. On its first run it loads shop statistics and shows any
 * shop already held. It then fetches the shop detail and the shop's items into the activity's shop
 * and pendingItems. Every run then posts BindShopViewsRunnable to fill the page.
 */
package com.pellevel.honeycomb.activity.shop;

import java.io.IOException;
import java.util.ArrayList;

import android.view.View;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.Shop;
import com.pellevel.honeycomb.utils.ResultCallback;

final class LoadShopCallback implements ResultCallback {
	final ShopDetailPagerAdapter adapter;
	private final View view;

	LoadShopCallback(ShopDetailPagerAdapter shopDetailPagerAdapter, View view) {
        adapter = shopDetailPagerAdapter;
		this.view = view;
	}

	@Override
	public void onResult(Object param) {
		adapter.activity.showLoadingView();
		HoneycombClient honeycombClient = HoneycombClient.getInstance();
		try {
			// The isCollapsed flag makes later runs reuse the shop and items already loaded
			// instead of calling the API again.
			if (!adapter.activity.isCollapsed) {
				adapter.activity.isCollapsed = true;
				adapter.activity.loadShopStatistics(view);

				if (adapter.activity.shop != null) {
					adapter.activity.runOnUiThread(new ShopInfoRunnable(this, view));
				}

				// Only the first entry of the returned detail list is used.
				adapter.activity.shop = (Shop) honeycombClient.getShopDetail(adapter.activity.shopId).get(0);
				adapter.activity.pendingItems = (ArrayList) honeycombClient.getItemsOfShop(adapter.activity.shopId);
			}

			// If a fetch throws, this post is skipped, and the finally block still calls
			// showProgressView.
			adapter.activity.runOnUiThread(new BindShopViewsRunnable(this, view));
		} catch (ApiException e) {
			CrashReporter.reportCrash(e, adapter.activity.getApplicationContext());
			e.printStackTrace();
		} catch (IOException e) {
			CrashReporter.reportCrash(e, adapter.activity.getApplicationContext());
			e.printStackTrace();
		} finally {
			adapter.activity.showProgressView();
		}
	}
}
