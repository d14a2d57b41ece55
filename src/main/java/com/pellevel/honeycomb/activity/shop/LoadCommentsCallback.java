/*
 * Task callback for the comments tab. It stores the page's list as firstListView, posts
 * CreateCommentAdapterRunnable to attach sectionAdapter1 to it, and then posts
 * NotifyCommentsChangedRunnable to redraw the rows from firstItems.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;
import com.pellevel.honeycomb.widget.PullToRefreshListView;

final class LoadCommentsCallback implements ResultCallback {
	final ShopDetailPagerAdapter adapter;
	private final View view;

	LoadCommentsCallback(ShopDetailPagerAdapter shopDetailPagerAdapter, View view) {
	    adapter = shopDetailPagerAdapter;
		this.view = view;
	}

	@Override
	public void onResult(Object param) {
		adapter.activity.showLoadingView();
		adapter.activity.firstListView = ((PullToRefreshListView) view.findViewById(R.id.activity_list));
		// The adapter-building runnable is queued before the notify runnable, so sectionAdapter1
		// already exists when it is notified.
		adapter.activity.runOnUiThread(new CreateCommentAdapterRunnable(this));
		UserDataManager.getInstance();
		HoneycombClient.getInstance();
		Object[] objects = (Object[]) param;
		try {
			adapter.activity.firstItems.size();
			adapter.activity.runOnUiThread(new NotifyCommentsChangedRunnable(this));
		} catch (ApiException e) {
			CrashReporter.reportCrash(e, adapter.activity.getApplicationContext());
			e.printStackTrace();
		} finally {
			// The finally block pairs the opening showLoadingView with showProgressView, whether
			// or not an error occurs.
			adapter.activity.showProgressView();
		}
	}
}
