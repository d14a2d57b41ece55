/*
 * Opens the profile behind a tapped mention. MentionClickSpan enqueues this callback on TaskQueue.
 * onResult looks the keyword up through HoneycombClient.getCustomer and starts UserInfoActivity or
 * ShopDetailPagerActivity, depending on the type of the first customer returned. The view's
 * context must be a BaseActionBarActivity, because it is cast to one to show the loading view
 * before the request and to call showProgressView afterwards.
 */
package com.pellevel.honeycomb.utils;

import android.content.Intent;
import android.view.View;

import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.activity.UserInfoActivity;
import com.pellevel.honeycomb.activity.shop.ShopDetailPagerActivity;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.Customer;

import java.io.IOException;
import java.util.List;

class CustomerOpenCallback implements ResultCallback {
	final MentionClickSpan owner;
	private final View view;
	private final String keyword;

	CustomerOpenCallback(MentionClickSpan span, View view, String keyword) {
		this.owner = span;
		this.view = view;
		this.keyword = keyword;
	}

	@Override
	public void onResult(Object obj) {
		((BaseActionBarActivity) view.getContext()).showLoadingView();
		HoneycombClient client = HoneycombClient.getInstance();
		try {
			List customer = client.getCustomer(keyword).getCustomers();
			// A null or empty list starts no screen, but the finally block still runs.
			if (customer == null || customer.size() < 1) {
				return;
			}
			// type 1 is a user, type 2 is a shop
			if (((Customer) customer.get(0)).getType() == 1) {
				Intent intent = new Intent();
				intent.setClass(view.getContext(), UserInfoActivity.class);
				// A user screen gets the mention's own keyword as its id, while a shop screen gets
				// the shop id from the customer record.
				intent.putExtra("userid", keyword);
				view.getContext().startActivity(intent);
			}
			if (((Customer) customer.get(0)).getType() == 2) {
				Intent intent = new Intent();
				intent.setClass(view.getContext(), ShopDetailPagerActivity.class);
				intent.putExtra("shopid", ((Customer) customer.get(0)).getShopId());
				view.getContext().startActivity(intent);
			}	
		}catch (ApiException ex) {
			// Failures are reported through CrashReporter instead of thrown, so the tap ends
			// without navigation.
			CrashReporter.reportCrash(ex,
					view.getContext());
			return;
		} catch (IOException e) {
			CrashReporter.reportCrash(e,
					view.getContext());
			return;
		} finally {
			((BaseActionBarActivity) view.getContext()).showProgressView();
		}
		
	}
}
