/*
 * Fetches the categories from UserDataManager and builds the dialog labels, with an all-categories
 * entry first and then each category name. It then posts the choice dialog to the UI thread. The
 * loading view is shown first, and showProgressView runs in finally whether the fetch succeeds or
 * throws.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

/**
 * @类名 CategoryLoadTask.java
 * @描述 加载分类列表，并在列表前加入“全部分类”
 */
class CategoryLoadTask implements ResultCallback {
	final ShopRecommendActivity activity;

	CategoryLoadTask(ShopRecommendActivity act){
		activity = act;
	}
	@Override
	public void onResult(Object result) {
		activity.showLoadingView();
		try {
			activity.shopBlogs = UserDataManager.getInstance()
					.getCategories();
			// tags is one entry longer than shopBlogs, so tags[i] names shopBlogs.get(i - 1);
			// CategoryChoiceListener relies on this offset.
			activity.tags = new String[activity.shopBlogs.size() + 1];
			activity.tags[0] = "全部分类";
			for (int i = 1; i < (activity.shopBlogs.size() + 1); i++) {
				activity.tags[i] = activity.shopBlogs.get(i - 1).getName();
			}
			activity.runOnUiThread(new CategoryDialogRunnable(this));
		} catch (ApiException ex) {
			CrashReporter.reportCrash(ex, activity.getApplicationContext());
		} finally {
			activity.showProgressView();
		}
	}
}
