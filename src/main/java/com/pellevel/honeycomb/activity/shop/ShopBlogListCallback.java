/*
 * Feeds the shop's blog list view. getRangeList fetches blogs between two activity times; addItems
 * appends a page to activity.blogs and decides whether more can load; removeItems swaps in a new
 * list and rebuilds the adapter, listeners and empty view. The activity fields it writes
 * (userBlogs, blogs, lastActivityTime, the adapters) are shared with the refresh, load-more and
 * item-click listeners it installs. Those listeners drive blogLoader.loadFirst and loadNext.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.adapter.BlogListAdapter;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.response.BlogListResponse;
import com.pellevel.honeycomb.utils.ListDataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class ShopBlogListCallback implements ListDataSource {
	
	final ShopDetailPagerActivity activity;

	ShopBlogListCallback(ShopDetailPagerActivity shopDetailPagerActivity) {
		this.activity = shopDetailPagerActivity;
	}

	@Override
	public List getPageList(int page, int limit) {
		return null;
	}

	/**
	 * Loads the blogs between the two activity times. A failed request returns an empty list.
	 */
	@Override
	public List getRangeList(long minActivityTime, long maxActivityTime, int limit) {
		// The loading view goes up first, and the finally block switches to the progress view on
		// both success and failure.
		activity.showLoadingView();
		HoneycombClient client = HoneycombClient.getInstance();
        try {
            BlogListResponse response = 
                    client.getShopFollowingBlogs(
                            activity.shopId, minActivityTime, maxActivityTime, limit);
            // The response's total count is kept in lastActivityTime, which addItems and
            // removeItems compare with blogs.size() to stop paging.
            activity.userBlogs = response.getBlogs();
            activity.lastActivityTime = response.getTotalCount();

        } catch (ApiException e) {
            CrashReporter.reportCrash(e, activity.getApplicationContext());
            e.printStackTrace();
            // An empty list rather than null is returned, and activity.userBlogs keeps its
            // previous value.
            return new ArrayList();
        } catch (IOException e) {
            CrashReporter.reportCrash(e, activity.getApplicationContext());
            e.printStackTrace();
            return new ArrayList();
        } finally {
	    activity.showProgressView();
        }
		return activity.userBlogs;
	}

	@Override
	public void addItems(List newActivities) {
		// A null or empty page adds nothing, but the refresh and load-more spinners are still
		// ended on both paths.
		if (newActivities != null && newActivities.size() > 0) {
			activity.blogs.addAll(newActivities);
			activity.userBlogAdapter.notifyDataSetChanged();
			activity.blogListView.onRefreshComplete();
			activity.blogListView.onLoadMoreComplete();
		} else {
			activity.blogListView.onRefreshComplete();
			activity.blogListView.onLoadMoreComplete();
		}
		
		// Once the loaded count reaches the stored total, footer loading is turned off; for
		// example, 20 blogs against a total of 20 disables it, while 19 does not.
		if (activity.blogs.size() >= activity.lastActivityTime) {
			activity.blogListView.disableLoadMore();
		}
	}

	@Override
	public void removeItems(List blogBeans) {
		// The given list becomes the activity's list itself, so later addItems calls append into
		// it.
		activity.blogs = blogBeans;
        
        // BlogListAdapter is built first because it serves as both value binder and view binder
        // for the BindingAdapter below.
        activity.blogListAdapter = new BlogListAdapter(activity, 
                activity, activity.blogs, activity.blogListView);
        
        // from and to have 29 entries each and line up by index; for example, "CreateTime" goes
        // with R.id.ctime and "RelayBlog>PictureUrl" with R.id.cimgpic. Adding or removing an
        // entry in only one array shifts every later pairing.
        String[] from = new String[] { "Grade", "Customer>PictureUrl",
                "", "Content", "",
                "PictureUrl", "RelayBlog>Customer>Name",
                "RelayBlog>Content", "RelayBlog",
                "", "Comments",
                "Customer>Name",
                "", "",
                "",
                "CreateTime", 
                "RelayBlog>PictureUrl", 
                "FavoritedCount", "CommentCount",
                "ForwordCount", "CommentCount",
                "CommentCount",
                "RelayBlog>FavoritedCount",
                "RelayBlog>CommentCount",
                "RelayBlog>ForwordCount",
                "", "", "", "" };

        int[] to = new int[] { R.id.userrate, R.id.userface, R.id.content_list_userlayout,
                R.id.content_text, R.id.content_list_picturelayout, R.id.content_list_img, R.id.ccmtuername,
                R.id.ccontent_text, R.id.ccontent_list_picturelayout, R.id.content_list_toplayout, R.id.content_comment_count,
                R.id.content_list_username, R.id.clickfav, R.id.clickcomment,
                R.id.clickforward, R.id.ctime,
                R.id.cimgpic, 
                R.id.tv_favorite_count, R.id.tv_comment_count,
                R.id.tv_forward_count, R.id.tv_comment_icon,
                R.id.tv_comment_count_bottom,
                R.id.ctnum, R.id.ccnum, R.id.cfnum,
                R.id.clmic, R.id.croute, R.id.cphoto, R.id.divider};

        activity.userBlogAdapter = new BindingAdapter(activity, activity.blogs, R.layout.content_item_list, from,
                to);

        activity.userBlogAdapter.setValueBinder(activity.blogListAdapter);
        activity.userBlogAdapter.setViewBinder(activity.blogListAdapter);

        // Each call installs new listener objects, replacing the ones set before.
        activity.blogListView.setOnRefreshListener(new ShopBlogRefreshListener(this));
        
        activity.blogListView.setOnRefreshListenerFoot(new ShopBlogLoadMoreListener(this));

        activity.blogListView.setAdapter(activity.userBlogAdapter);

        activity.blogListView.setOnItemClickListener(new ShopBlogItemClickListener(this));

        activity.blogListView.onRefreshComplete();
        activity.blogListView.setEmptyView(activity.emptyView);
        activity.blogListView.onRefreshComplete();
        activity.blogListView.onLoadMoreComplete();

        // Same check as in addItems, so a first page that already holds the whole total shows no
        // load-more footer.
        if (activity.blogs.size() >= activity.lastActivityTime) {
            activity.blogListView.disableLoadMore();
        }
        // The empty view is looked up in the list's parent layout, and its text and image are set
        // before it replaces activity.emptyView.
        View vv = (View)activity.blogListView.getParent();
		View emptyView = vv.findViewById(R.id.photowall);
		
		((TextView)emptyView.findViewById(R.id.tv_nophoto)).setText("没有新蜂闻");
		((ImageView)emptyView.findViewById(R.id.img_nophoto)).setImageResource(R.drawable.img_nocontent);
		activity.blogListView.setEmptyView(emptyView);
	}
	
}
