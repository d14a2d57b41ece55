/*
 * Feeds the shop's blog feed into blogListView through range requests. It shares blogListView and
 * blogAdapter with ShopBlogLoader but keeps its rows in blogCache. getRangeList fetches with 0 as
 * the second client argument and stores the server total in lastActivityTime. removeItems swaps in
 * a new list and wires the adapter and listeners, and addItems appends batches. Both compare
 * blogCache.size() with lastActivityTime to turn the load-more footer off, and pull-to-refresh and
 * footer requests go to merchantBlogLoader.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.adapter.BlogListAdapter;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.response.BlogListResponse;
import com.pellevel.honeycomb.utils.ListDataSource;

import java.io.IOException;
import java.util.List;

class ShopFeedLoader implements ListDataSource {

	final ShopDetailPagerActivity activity;

	ShopFeedLoader(ShopDetailPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public List getPageList(int i, int i1) {
		return null;
	}

	@Override
	public List getRangeList(long l, long l1, int i) {
		// showProgressView in the finally block pairs with this call on every exit from the try.
		activity.showLoadingView();
		HoneycombClient client = HoneycombClient.getInstance();

		try {
			BlogListResponse page2 = client.getBlogsOfShopResponse(activity.shopId, 0, l, l1, i);
			// merchantBlogs is overwritten by each batch, so it holds the last batch only;
			// ShopBlogLoader writes the same field.
			activity.merchantBlogs = page2.getBlogs();
			activity.lastActivityTime = page2.getTotalCount();
		} catch (ApiException e) {

			// Errors are reported and swallowed. The method then returns null.
			activity.merchantBlogs = null;
			CrashReporter.reportCrash(e, activity.getApplicationContext());
			e.printStackTrace();
		} catch (IOException e) {
			activity.merchantBlogs = null;

			CrashReporter.reportCrash(e, activity.getApplicationContext());
			e.printStackTrace();
		} finally {
			activity.showProgressView();
		}

		return activity.merchantBlogs;
	}

	@Override
	public void addItems(List list) {
		// A null or empty batch leaves blogCache unchanged but still stops both spinners.
		if (list != null && list.size() > 0) {
			activity.blogCache.addAll(list);
			activity.blogAdapter.notifyDataSetChanged();
			activity.blogListView.onRefreshComplete();
			activity.blogListView.onLoadMoreComplete();
		} else {
			activity.blogListView.onRefreshComplete();
			activity.blogListView.onLoadMoreComplete();
		}
		// The footer hides once activity.blogCache reaches the total. For example, 20 held of 20 hides
		// it; the >= also covers an overshoot.
		if (activity.blogCache.size() >= activity.lastActivityTime) activity.blogListView.disableLoadMore();
	}

	@Override
	public void removeItems(List list) {
		// Expects a non-null list, because blogCache.size() is read at the end. blogCache is then
		// the same list the adapters below wrap.
		activity.blogCache = list;
		activity.secondResultHandler = new BlogListAdapter(activity, activity, activity.blogCache, activity.blogListView);
		// These keys and view ids match ShopBlogLoader's binding and pair up by index, 29 each.
		activity.blogAdapter = new BindingAdapter(activity, activity.blogCache, R.layout.blog_item, new String[] { "Grade", "Customer>PictureUrl", "", "Content", "", "PictureUrl",
            "RelayBlog>Customer>Name", "RelayBlog>Content", "RelayBlog", "", "Comments", "Customer>Name", "", "", "", "CreateTime", "RelayBlog>PictureUrl", "FavoritedCount", "CommentCount",
            "ForwordCount", "CommentCount", "CommentCount", "RelayBlog>FavoritedCount", "RelayBlog>CommentCount", "RelayBlog>ForwordCount", "", "", "", "" }, new int[] { R.id.RatingBar06, R.id.item_customer_pic, R.id.grade,
            R.id.item_content, R.id.item_blogcommentorname, R.id.item_blogpic, R.id.item_blogcustomer, R.id.item_content1, R.id.relaybloglayout, R.id.statuslayout, R.id.item_imagecomment, R.id.item_customer,
            R.id.item_comment, R.id.item_reply, R.id.item_relay, R.id.item_reviewtime, R.id.blog_reviewpic, R.id.item_imageipclick, R.id.item_imageipcomment, R.id.item_imagerelay, R.id.item_imagerelayclick,
            R.id.item_imagerelaycomment, R.id.blogip, R.id.blogcomment, R.id.blogrelay, R.id.blogvideo, R.id.blogproduct, R.id.bloganswer, R.id.blogatten });

		activity.blogAdapter.setValueBinder(activity.secondResultHandler);
		activity.blogAdapter.setViewBinder(activity.secondResultHandler);

		activity.blogListView.setOnRefreshListener(new ShopFeedRefreshListener(this));
		activity.blogListView.setOnRefreshListenerFoot(new ShopFeedLoadMoreListener(this));
		activity.blogListView.setAdapter(activity.blogAdapter);
		activity.blogListView.setOnItemClickListener(new ShopFeedItemClickListener(this));
		activity.blogListView.setEmptyView(activity.emptyView);
		// Load-more is switched on first, and the check below may switch it off again. For
		// example, a first batch of 10 with a total of 10 ends with the footer off, while 10 of 40
		// leaves it on.
		activity.blogListView.enableLoadMore();
		activity.blogListView.onRefreshComplete();
		activity.blogListView.onLoadMoreComplete();
		if (activity.blogCache.size() >= activity.lastActivityTime) activity.blogListView.disableLoadMore();
	}

}
