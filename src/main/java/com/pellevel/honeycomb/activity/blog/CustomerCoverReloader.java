/*
 * Uploads coverThumb as the blog user's cover style, saves the returned cover_picture_url in
 * UserDataManager, and posts a header refresh.
 */
package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class CustomerCoverReloader implements ResultCallback {
	final BlogListActivity activity;
	CustomerCoverReloader(BlogListActivity owner) {
		this.activity = owner;
	}
	@Override
	public void onResult(Object data) {
		this.activity.showLoadingView();
		HoneycombClient client = HoneycombClient.getInstance();
		try {
			// An empty result list throws from get(0), which is not caught here. The finally block
			// still runs.
			this.activity.customer = (Customer)client.updateBlogUserStyle(this.activity.coverThumb, null).get(0);
			UserDataManager.getInstance().setPicAddress(this.activity.customer.getArgs().get("cover_picture_url"));
		} catch (ApiException e) {
			e.printStackTrace();
			CrashReporter.reportCrash(e, this.activity);
		} catch (IOException e) {
			e.printStackTrace();
			CrashReporter.reportCrash(e, this.activity);
		} finally {
			// Runs on success or failure, so the header always reloads from the stored address.
			this.activity.showProgressView();
			this.activity.runOnUiThread(new CustomerCoverReloadRunnable(this));
		}
	}
}
