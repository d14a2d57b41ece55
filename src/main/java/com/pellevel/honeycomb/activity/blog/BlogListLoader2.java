/*
 * Feeds the nearby blog tab of BlogListActivity as a ListDataSource. getPageList fills
 * activity.items from the cache or from a location-based request. removeItems rebuilds the list
 * and its adapters around a fresh list, and addItems appends later pages. The flags loading and
 * hasCover link the calls: a network fetch sets hasCover, and the next removeItems shares the list
 * once and clears the flag.
 */
package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.adapter.BlogListAdapter;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.DateUtils;
import com.pellevel.honeycomb.utils.ListDataSource;
import com.pellevel.honeycomb.utils.ObjectCache;

import java.io.IOException;
import java.util.List;

class BlogListLoader2 implements ListDataSource {
	final BlogListActivity activity;
	BlogListLoader2(BlogListActivity activityRef) {
		this.activity = activityRef;
	}

	@Override
	public List getPageList(int start, int count) {
		this.activity.showLoadingView();
		HoneycombClient client = HoneycombClient.getInstance();
		// The first page is taken from the cache when one exists and no reload is pending
		if (!this.activity.loading && start == 0 && ObjectCache.exists(R.string.sharedprefs_cache_blog_nearby)) {
			this.activity.items = (List) ObjectCache.readCache(R.string.sharedprefs_cache_blog_nearby);
			this.activity.listView.setCoverStateStr(DateUtils.formatRelativeTime(ObjectCache.lastModified(R.string.sharedprefs_cache_blog_nearby)));
		} else {
			// The request is skipped only when both coordinates are -1.0. The items from the
			// previous call are then returned unchanged.
			if (this.activity.latitude != -1.0d || this.activity.longitude != -1.0d) {
				try {
					this.activity.items = client.getBlogsAround(this.activity.longitude, this.activity.latitude, 3000, start, count);
					// Set only after a successful request, so removeItems shares the list on its next run.
					this.activity.hasCover = true;
					this.activity.listView.setCoverStateStr("刚刚");
				} catch (ApiException e) {
					// Errors are reported and swallowed. No list is returned for the failed page.
					this.activity.items = null;
					CrashReporter.reportCrash(e, this.activity);
					e.printStackTrace();
				} catch (IOException e2) {
					this.activity.items = null;
					CrashReporter.reportCrash(e2, this.activity);
					e2.printStackTrace();
				}
			}
			// Cleared after any network-branch pass, failed or not, so the next first-page call
			// can use the cache again.
			this.activity.loading = false;
		}
		this.activity.showProgressView();
		return this.activity.items;
	}

	@Override
	public List getRangeList(long startTime, long endTime, int maxCount) {
		// Time ranges are not supported by this source, and null is returned for any input.
		return null;
	}

	@Override
	public void addItems(List items) {
		// A null page, as left by a failed request, adds nothing, but the footer and sharing steps
		// below still run.
		if (items != null) {
			this.activity.blogList.addAll(items);
			this.activity.adapter.notifyDataSetChanged();
			this.activity.listView.showFootLoadMore();
		} else {
			this.activity.listView.showFootLoadMore();
		}
		// Runs on every append, over the whole accumulated list and not only the new page.
		this.activity.shareBlogs(2, this.activity.blogList);
		this.activity.adapter.notifyDataSetChanged();
		this.activity.listView.showFootLoadMore();
		// The foot view is added once the list holds 50 or more entries. For example, 45 entries
		// plus a page of 10 makes 55, so addFootView runs.
		if (this.activity.blogList.size() >= 50) {
			this.activity.listView.addFootView();
		} else {
			this.activity.listView.removeFootView();
		}
	}

	@Override
	public void removeItems(List list) {
		// The given list becomes blogList itself, so later addItems calls append to that same list
		// object.
		this.activity.blogList = list;
		this.activity.blogListAdapter = new BlogListAdapter(this.activity, this.activity, this.activity.blogList, this.activity.listView);
		// The key array and the view-id array are position-matched pairs of 30 entries each. An
		// entry added to one needs its partner at the same index in the other.
		this.activity.adapter = new BindingAdapter(this.activity, this.activity.blogList, R.layout.blog_list_item, new String[]{
				"Grade", "Customer>PictureUrl", "",
				"Content", "", "PictureUrl",
				"RelayBlog>Customer>Name", "RelayBlog>Content", "RelayBlog",
				"", "Comments", "Customer>Name",
				"", "", "",
				"CreateTime", "RelayBlog>PictureUrl","FavoritedCount",
				"CommentCount", "ForwordCount", "CommentCount",
				"FavoritedCount", "RelayBlog>FavoritedCount", "RelayBlog>CommentCount",
				"RelayBlog>ForwordCount", "", "",
				"", "Distance", ""
		}, new int[]{
				R.id.blog_list_item_level, R.id.blog_list_item_avatar, R.id.blog_list_item_avatar_layout,
				R.id.blog_list_item_text, R.id.blog_list_item_comment, R.id.blog_list_item_picture,
				R.id.blog_list_refer_name, R.id.blog_list_refer_text, R.id.blog_list_refer_personry_layout,
				R.id.blog_list_item_forward_layout, R.id.blog_list_item_like_layout, R.id.blog_list_item_customer_name,
				R.id.blog_list_item_like_layout_image, R.id.blog_list_item_like_layout_text, R.id.blog_list_item_forward_layout_image,
				R.id.blog_list_item_time_info_text, R.id.blog_list_refer_picture, R.id.blog_list_item_like_count,
				R.id.blog_list_item_comment_count, R.id.blog_list_item_forward_count, R.id.blog_list_item_darkness_comment_count,
				R.id.blog_list_item_darkness_like_count, R.id.blog_list_refer_like_count, R.id.blog_list_refer_comment_count,
				R.id.blog_list_refer_forward_count, R.id.blog_list_item_like_layout_disable, R.id.blog_list_item_forward_layout_disable,
				R.id.blog_list_item_comment_layout_disable, R.id.blog_list_item_distance_text, R.id.blog_list_item_shop_layout_name
		});
		this.activity.adapter.setValueBinder(this.activity.blogListAdapter);
		this.activity.adapter.setViewBinder(this.activity.blogListAdapter);
		this.activity.listView.setAdapter(this.activity.adapter);
		this.activity.listView.setOnItemClickListener(new BlogListItemClickListener2(this));
		// True only after a successful network fetch in getPageList. Resetting it here limits
		// sharing to one time per fetch.
		if (this.activity.hasCover) {
			this.activity.shareBlogs(2, this.activity.blogList);
			this.activity.hasCover = false;
		}
		this.activity.listView.showFootLoadMore();
		if (this.activity.blogList.size() >= 50) {
			this.activity.listView.addFootView();
		} else {
			this.activity.listView.removeFootView();
		}
	}
}
