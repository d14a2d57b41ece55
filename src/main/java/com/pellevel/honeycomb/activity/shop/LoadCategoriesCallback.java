/*
 * Fetches the category list and builds the names shown in the category dialog. Index 0 holds a
 * fixed "all" label and each category follows one place later, which is the offset
 * CategoryClickListener undoes. The dialog is posted with runOnUiThread.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.Category;
import com.pellevel.honeycomb.utils.ResultCallback;

class LoadCategoriesCallback implements ResultCallback {

	final ShopListActivity activity;
	
	LoadCategoriesCallback(ShopListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(Object result) {
		// The loading view is shown for the fetch, and the finally block calls showProgressView
		// even when an ApiException is thrown.
		activity.showLoadingView();
		HoneycombClient.getInstance();
		try {
			activity.categories = UserDataManager.getInstance().getCategories();
			// With 3 categories the array has length 4: names[1..3] come from categories 0..2.
			activity.categoryNames = new String[activity.categories.size() + 1];
			activity.categoryNames[0] = "全部分类";
			for(int i = 1; i < activity.categories.size() + 1; i++) {
				activity.categoryNames[i] = activity.categories.get(i - 1).getName();
			}
			activity.runOnUiThread(new ShowCategoryDialogRunnable(this));
		} catch (ApiException e) {
			CrashReporter.reportCrash(e, activity.getApplicationContext());
			e.printStackTrace();
		} finally {
			activity.showProgressView();
		}
	}
	
}
