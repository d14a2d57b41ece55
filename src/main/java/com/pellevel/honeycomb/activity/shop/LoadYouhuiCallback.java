/*
 * Task callback for the fourth tab. It hides the page's loading view, stores its list as
 * thirdListView and posts SetupYouhuiListRunnable to attach sectionAdapter3. If thirdItems is
 * empty and no refresh is running, it also sets isRefreshing and posts AppendYouhuiRunnable to
 * fill the list from fourthItems.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;
import com.pellevel.honeycomb.widget.PullToRefreshListView;

final class LoadYouhuiCallback implements ResultCallback {
	final ShopDetailPagerAdapter adapter;
	private final View view;

	LoadYouhuiCallback(ShopDetailPagerAdapter shopDetailPagerAdapter, View view) {
	    adapter = shopDetailPagerAdapter;
		this.view = view;
	}

	@Override
	public void onResult(Object param) {
	    view.findViewById(R.id.loading).setVisibility(View.GONE);

	    adapter.activity.thirdListView = ((PullToRefreshListView) view.findViewById(R.id.activity_list));
	    adapter.activity.runOnUiThread(new SetupYouhuiListRunnable(this));

	    UserDataManager.getInstance();
	    Object[] objects = (Object[]) param;

	    HoneycombClient.getInstance();

	    adapter.activity.showLoadingView();
	    // isRefreshing is set before the post. Without it, a second run could pass the empty-list
	    // check before the first append had run and append fourthItems twice. The flag is not
	    // cleared here.
	    if (adapter.activity.thirdItems.size() <= 0 && !adapter.activity.isRefreshing) {
	        adapter.activity.isRefreshing = true;
	        try {
	            adapter.activity.runOnUiThread(new AppendYouhuiRunnable(this));
	        } catch (ApiException e) {
	            CrashReporter.reportCrash(e, adapter.activity.getApplicationContext());
	            e.printStackTrace();
	        }
	    }
	    // Unlike in the sibling callbacks, this call is not in a finally block, so it runs only if
	    // nothing above throws.
	    adapter.activity.showProgressView();
	}
}
