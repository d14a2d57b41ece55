/*
 * Loads the full shop page in one queued task. It starts the statistics load, shows any shop
 * already held, fetches the shop detail and its items, then posts ShopPictureLoader and
 * ShopDetailUpdater to the UI thread. An API or I/O error is reported and skips every step after
 * the failing call. The progress view is shown at the end either way.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.Shop;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;
import java.util.ArrayList;

class ShopFullLoadCallback implements ResultCallback {
	final ShopDetailPagerActivity activity;
	private final View view;

	ShopFullLoadCallback(ShopDetailPagerActivity shopDetailPagerActivity,
			View view2) {
		this.activity = shopDetailPagerActivity;
		this.view = view2;
	}

	@Override
	public void onResult(Object result) {
		activity.showLoadingView();
		HoneycombClient client = HoneycombClient.getInstance();
		try {
			activity.loadShopStatistics(view);

			// Lets a shop already on the activity fill the header before the fetch below replaces
			// it.
			if (activity.shop != null) {
				activity.runOnUiThread(new ShopHeaderUpdater(this, view));
			}

			// With shopId -1 the detail fetch is skipped and the existing shop is kept; otherwise
			// the first element of the response becomes the shop.
			if (activity.shopId != -1) {
				activity.shop = (Shop) client.getShopDetail(activity.shopId).get(0);
			}

			activity.dataList = (ArrayList) client
					.getItemsOfShop(activity.shopId);

			// Posted only after shop and dataList are assigned, since both runnables read them
			// from the activity.
			activity.runOnUiThread(new ShopPictureLoader(this, view));
			activity.runOnUiThread(new ShopDetailUpdater(this, view));

		} catch (ApiException e) {
			CrashReporter.reportCrash(e, activity.getApplicationContext());
			e.printStackTrace();
		} catch (IOException e) {
			CrashReporter.reportCrash(e, activity.getApplicationContext());
			e.printStackTrace();
		} finally {
			activity.showProgressView();
		}
	}
}
