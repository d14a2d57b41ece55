/*
 * Loads the home detail screen's customer data in two passes. First, the cached values under
 * "users_list" and "statistics" are shown. Then the server is asked for the current user's
 * customer record. That pass posts the notice count to the UI thread, re-caches the customer list,
 * and stores the first customer's cover and avatar URLs in UserDataManager. It then fetches,
 * caches and shows that customer's statistics. showCustomerDetail gets one null argument on every
 * call, so the customer and the statistics are rendered separately.
 */
package com.pellevel.honeycomb.activity.home;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.serializable.bean.StatisticsOfCustomer;
import com.pellevel.honeycomb.serializable.response.CustomerListResponse;
import com.pellevel.honeycomb.utils.ObjectCache;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;
import java.util.List;

class HomeDetailDataCallback implements ResultCallback {
	final HomeDetailActivity activity;

	HomeDetailDataCallback(HomeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		HoneycombClient apiClient = HoneycombClient.getInstance();
		UserDataManager userManager = UserDataManager.getInstance();
		try {
			if (ObjectCache.exists("users_list")) {	
				activity.items = (List) ObjectCache.readCache("users_list");
				// A cached but empty user list shows no customer; the cached statistics and the
				// network request are still reached.
				if (activity.items != null && activity.items.size() > 0) {
				Customer customer = (Customer) activity.items.get(0);					
				activity.showCustomerDetail(customer, null);
				}
			}
			if (ObjectCache.exists("statistics")) {			
					StatisticsOfCustomer item = (StatisticsOfCustomer) ObjectCache
							.readCache("statistics");
					activity.showCustomerDetail(null, item);
				}
			CustomerListResponse response = apiClient.getCustomer(userManager
					.getUserId());// 获取客户信息返回消息和当前用户信息
			activity.count = response.getNoticesCount();
			activity.runOnUiThread(new HomeCountUpdater(this));
			// The server list replaces whatever the cache put in items and is written back
			// whatever it holds, so the next visit's cache matches this response.
			activity.items = response.getCustomers();
			ObjectCache.writeCache("users_list", activity.items);			
			if (activity.items != null && activity.items.size() > 0) {
				Customer customer = (Customer) activity.items.get(0);
				userManager.setPicAddress(customer.getArgs().get(
						"cover_picture_url"));// 设置封面图片
				userManager.setUserPicUrl(customer.getPictureUrl());// 用户头像
				StatisticsOfCustomer item = (StatisticsOfCustomer) apiClient
						.getCustomerStatistics(userManager.getUserId())
						.getStatisticsOfCustomers().get(0);// 用户统计信息
				ObjectCache.writeCache("statistics", item);
				activity.showCustomerDetail(null, item);
			}
		} catch (ApiException e) {
			CrashReporter.reportCrash((Throwable) e, activity
					.getApplicationContext());
		} catch (IOException e) {
			CrashReporter.reportCrash((Throwable) e, activity
					.getApplicationContext());
		}

	}

}
