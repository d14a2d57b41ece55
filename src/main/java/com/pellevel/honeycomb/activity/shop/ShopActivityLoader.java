/*
 * Supplies the shop's activity list page by page and wires it into activityListView, keeping all
 * state in fields of ShopDetailPagerActivity. getPageList fetches a page and records the server's
 * total count in lastBlogTime. removeItems then replaces activityCache and rebuilds the adapter
 * and click listener, while addItems appends later pages. Both compare lastBlogTime with
 * activityCache.size() to turn the load-more footer off once every row is held. getRangeList
 * returns null.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.response.ActivityListResponse;
import com.pellevel.honeycomb.utils.ListDataSource;

import java.io.IOException;
import java.util.List;

class ShopActivityLoader implements ListDataSource {

	final ShopDetailPagerActivity activity;

	ShopActivityLoader(ShopDetailPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public List getPageList(int page, int pageSize) {
		try {
			HoneycombClient client = HoneycombClient.getInstance();
			ActivityListResponse page2 = client.getActivitiesOfShop(activity.shopId, page, pageSize);
			// merchantCache is overwritten by each fetch, so it holds the latest page only, not
			// the whole list.
			activity.merchantCache = page2.getActivities();
			activity.lastBlogTime = page2.getTotalCount();

		} catch (ApiException e) {
			// Errors are reported and swallowed. The return value is then null.
			e.printStackTrace();
			CrashReporter.reportCrash(e, activity.getApplicationContext());
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			CrashReporter.reportCrash(e, activity.getApplicationContext());
			return null;
		}
		return activity.merchantCache;
    }

	@Override
	public List getRangeList(long l, long l1, int i) {
		return null;
    }

	@Override
	public void addItems(List list) {
		// A null or empty page still ends both the refresh and the load-more spinners.
		if (list != null && list.size() > 0) {
			activity.activityCache.addAll(list);
			activity.activityAdapter.notifyDataSetChanged();
			activity.activityListView.onRefreshComplete();
			activity.activityListView.onLoadMoreComplete();
		} else {
			activity.activityListView.onRefreshComplete();
			activity.activityListView.onLoadMoreComplete();
		}
		// For example, a total of 25 with 25 rows held turns the footer off, while 20 of 25 leaves
		// it on.
		if (activity.lastBlogTime == activity.activityCache.size()) activity.activityListView.disableLoadMore();
    }

	@Override
	public void removeItems(List list) {
		// Expects a non-null list, because activityCache.size() is read further down.
		activity.activityCache = list;
		activity.activityListView.enableLoadMore();

		// Binds each item's Intro to cou_content and its PictureUrl to cou_pic. The activity
		// serves as both the value binder and the view binder.
		activity.activityAdapter = new BindingAdapter(activity, activity.activityCache, R.layout.ipcoupons_item, new String[] { "Intro", "PictureUrl" }, new int[] { R.id.cou_content,
            R.id.cou_pic });
		activity.activityAdapter.setValueBinder(activity);
		activity.activityAdapter.setViewBinder(activity);

		activity.activityListView.setOnItemClickListener(new ShopActivityItemClickListener(this));
		activity.activityListView.setAdapter(activity.activityAdapter);

		activity.activityListView.onRefreshComplete();
		activity.activityListView.onLoadMoreComplete();
		// Decides the footer last, so the enableLoadMore call above is overridden when the list is
		// complete.
		if (activity.lastBlogTime == activity.activityCache.size()) activity.activityListView.disableLoadMore();
		else activity.activityListView.enableLoadMore();

		// The empty view is looked up under the list's parent, then given its text and the alert
		// icon.
		View emptyview = (View) activity.activityListView.getParent();
		View content = emptyview.findViewById(R.id.empty);
		((TextView) content.findViewById(R.id.empty_text)).setText("该商户没有优惠");
		((ImageView) content.findViewById(R.id.empty_img)).setImageResource(R.drawable.alert);
		activity.activityListView.setEmptyView(content);

	}

}
