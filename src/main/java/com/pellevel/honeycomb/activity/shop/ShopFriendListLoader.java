/*
 * Pages shop data into the activity's pull-to-refresh list. On the first automatic run with a
 * cache present, getPageList returns the cached list. Otherwise it fetches a page of shops for the
 * user's city and the current sortMode, caches it and records the total count. removeItems
 * replaces the list and rebuilds the adapter, while addItems appends a page. Both compare
 * pageCount with themes.size() to decide whether load-more stays on. getRangeList returns null.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.response.ShopListResponse;
import com.pellevel.honeycomb.utils.ListDataSource;
import com.pellevel.honeycomb.utils.ObjectCache;

import java.io.IOException;
import java.util.List;

/**
 * @类名 ShopFriendListLoader.java
 * @描述 广场好友列表
 */
class ShopFriendListLoader implements ListDataSource {
	final ShopRecommendActivity activity;

	ShopFriendListLoader(ShopRecommendActivity act){
		activity = act;
	}
	@Override
	public List getPageList(int pageIndex, int pageSize) {
		List ret = null;
		// On the cached path, a fresh loadFirst starts before the cache is returned, and pageCount
		// is left unchanged.
		if (activity.autoRefresh && ObjectCache.exists("shop_friend_cache")) {
			activity.shopLoader.loadFirst();
			ret = (List) ObjectCache.readCache("shop_friend_cache");
		} else {
			HoneycombClient client = HoneycombClient.getInstance();
			activity.showLoadingView();
			try {
				ShopListResponse response = client.getShopList(
						activity.sortMode, "", UserDataManager.getInstance()
								.getCityId(), 0, 0L, 0L, 15, -1.0, -1.0, -1, 4,
						pageIndex, pageSize);
				activity.items = response.getShops();
				// Each fetched page overwrites the cache, so it holds the latest page rather than
				// the whole list.
				ObjectCache.writeCache("shop_friend_cache", activity.items);
				// pageCount is the total item count across all pages, not a page count; addItems
				// and removeItems compare it with themes.size().
				activity.pageCount = response.getTotalCount();
				activity.runOnUiThread(new FooterHideRunnable(this));
				ret = activity.items;
			} catch (ApiException ex) {
				CrashReporter.reportCrash(ex, activity.getApplicationContext());
				ex.printStackTrace();
			} catch (IOException ex) {
				CrashReporter.reportCrash(ex, activity.getApplicationContext());
				ex.printStackTrace();
			} finally {
				activity.showProgressView();
			}
			// After a failed request null is returned.
		}
		return ret;
	}
	@Override
	public List getRangeList(long fromId, long toId, int direction) {
		return null;
	}
	@Override
	public void addItems(List list) {
		// A null page from a failed fetch still completes the load-more state.
		if (list != null) {
			activity.themes.addAll(list);
			activity.blogAdapter.notifyDataSetChanged();
			activity.pullListView.onLoadMoreComplete();
		} else {
			activity.pullListView.onLoadMoreComplete();
		}
		// Load-more stops once every counted item is loaded.
		if (activity.pageCount <= activity.themes.size()) {
			// For example, pageCount 32 with 30 themes keeps load-more on; one more page of 15
			// brings themes to 45 and turns it off.
			activity.pullListView.disableLoadMore();
		} else {
			activity.pullListView.enableLoadMore();
		}
	}
	@Override
	public void removeItems(List list) {
		// The passed list itself becomes themes, not a copy, so later addItems calls append to it.
		activity.themes = list;
		activity.pullListView.setVisibility(View.VISIBLE);
		activity.pullListView.onRefreshComplete();
		activity.pullListView.onLoadMoreComplete();
		activity.listView.setVisibility(View.GONE);

		activity.blogAdapter = new BindingAdapter(activity, activity.themes,
				R.layout.view_shop_list_item, new String[] { "Address",
						"Name", "FollowingBlogs", "PictureUrl",
						"RegisterTime" }, new int[] { R.id.shop_list_address,
						R.id.shop_recommend_name, R.id.shop_recommend_blogs,
						R.id.shop_icon, R.id.shop_fensi_icon });
		activity.blogAdapter.setValueBinder(activity);
		activity.blogAdapter.setViewBinder(activity);
		activity.pullListView.setOnItemClickListener(new ShopFriendItemClickListener(this));
		activity.pullListView.setAdapter(activity.blogAdapter);
		// On the first automatic run with a cache, load-more is turned off and autoRefresh is
		// cleared, so the cached start is used once.
		if (activity.autoRefresh
				&& ObjectCache.exists("shop_friend_cache")) {
			activity.pullListView.disableLoadMore();
			activity.autoRefresh = false;
		} else if (activity.pageCount <= activity.themes.size()) {
			activity.pullListView.disableLoadMore();
		} else {
			activity.pullListView.enableLoadMore();
		}

		// The empty view is looked up in pullListView's parent, so blog_empty_view must sit beside
		// the list in the layout.
		View view = ((View) activity.pullListView.getParent())
				.findViewById(R.id.blog_empty_view);
		TextView emptyText = (TextView) view
				.findViewById(R.id.blog_empty_text);
		emptyText.setText("没有新蜂闻");
		ImageView emptyImg = (ImageView) view
				.findViewById(R.id.blog_empty_image);
		emptyImg.setImageResource(R.drawable.friend_empty);

		activity.pullListView.setEmptyView(view);	
	}
}
