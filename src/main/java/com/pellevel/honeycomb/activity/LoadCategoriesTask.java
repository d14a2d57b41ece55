/*
 * Fetches the category list through the API client, saves it in UserDataManager, then reads it
 * back and logs each category name. An ApiException from the fetch or the save is printed and
 * reported to CrashReporter with the splash activity's application context. An IOException is only
 * printed.
 */
package com.pellevel.honeycomb.activity;

import java.io.IOException;
import java.util.List;

import app.logging.DefaultLogger;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.Category;
import com.pellevel.honeycomb.utils.ResultCallback;

class LoadCategoriesTask implements ResultCallback {
	
	final SplashActivity activity;
	
	LoadCategoriesTask(final SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(final Object result) {
		try {
			final HoneycombClient client = HoneycombClient.getInstance();
			final List<Category> categories = client.getCategories();
			UserDataManager.getInstance().saveCategories(categories);
			// The inner try catches an ApiException thrown while reading the categories back or
			// logging them. That error is printed and never reaches the crash report in the outer
			// handler.
			try {
				for (Category c : (List<Category>) UserDataManager.getInstance().getCategories()) {
					DefaultLogger.createLogger(getClass()).log("name:{0}", c.getName());
				}
			} catch (ApiException e) {
				e.printStackTrace();
			}
		} catch (ApiException e) {
			e.printStackTrace();
			CrashReporter.reportCrash(e, activity.getApplicationContext());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
