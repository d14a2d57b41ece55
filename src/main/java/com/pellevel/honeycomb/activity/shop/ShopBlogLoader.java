/*
 * Feeds the shop's blog list through range requests and binds it to blogListView, keeping its data
 * in fields of ShopDetailPagerActivity. getRangeList fetches blogs, passing 1 where ShopFeedLoader
 * passes 0. removeItems swaps in a fresh list and rebuilds the adapter, the refresh, load-more and
 * click listeners, and the empty view. addItems appends further batches. Pull-to-refresh and
 * footer requests go to favoriteBlogLoader on the activity. getPageList returns null.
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
import com.pellevel.honeycomb.utils.ListDataSource;

import java.io.IOException;
import java.util.List;

class ShopBlogLoader implements ListDataSource {

	final ShopDetailPagerActivity activity;

	ShopBlogLoader(ShopDetailPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public List getPageList(int i, int i1) {
		return null;
	}

	@Override
	public List getRangeList(long l, long l1, int i) {

		// showLoadingView runs before the request and showProgressView runs in finally, so the
		// second call follows on success and on failure alike.
		activity.showLoadingView();
		HoneycombClient client = HoneycombClient.getInstance();
		List result = null;

		try {
			// The range bounds l and l1 and the count i pass straight to the client. The result
			// also stays in merchantBlogs, a field that ShopFeedLoader writes too.
			activity.merchantBlogs = client.getBlogsOfShop(activity.shopId, 1, l, l1, i);
			result = activity.merchantBlogs;
		} catch (ApiException e) {

			CrashReporter.reportCrash(e, activity.getApplicationContext());
			e.printStackTrace();
		} catch (IOException e) {

			CrashReporter.reportCrash(e, activity.getApplicationContext());
			e.printStackTrace();
		} finally {

			activity.showProgressView();
		}

		// After a failure this returns null.
		return result;
	}

	@Override
	public void addItems(List list) {
		// A null or empty batch only stops the spinners. This method never turns the footer off.
		if (list != null && list.size() > 0) {
			activity.activities.addAll(list);
			activity.blogAdapter.notifyDataSetChanged();
			activity.blogListView.onRefreshComplete();
			activity.blogListView.onLoadMoreComplete();
		} else {
			activity.blogListView.onRefreshComplete();
			activity.blogListView.onLoadMoreComplete();
		}
	}

	@Override
	public void removeItems(List list) {
		// The list is replaced outright. The adapters below are built around this same reference,
		// so later addAll calls show through them.
		activity.activities = list;
		activity.secondResultHandler = new BlogListAdapter(activity, activity, activity.activities, activity.blogListView);
		// Keys and view ids pair up by index, 29 of each; for example, Customer>PictureUrl goes to
		// item_customer_pic. A new field must go into both arrays at the same position.
		activity.blogAdapter = new BindingAdapter(activity, activity.activities, R.layout.blog_item, new String[] { "Grade", "Customer>PictureUrl", "", "Content", "", "PictureUrl",
            "RelayBlog>Customer>Name", "RelayBlog>Content", "RelayBlog", "", "Comments", "Customer>Name", "", "", "", "CreateTime", "RelayBlog>PictureUrl",
            "FavoritedCount", "CommentCount", "ForwordCount", "CommentCount", "CommentCount", "RelayBlog>FavoritedCount", "RelayBlog>CommentCount", "RelayBlog>ForwordCount", "", "", "", "" }, new int[] {
            R.id.RatingBar06, R.id.item_customer_pic, R.id.grade, R.id.item_content, R.id.item_blogcommentorname, R.id.item_blogpic, R.id.item_blogcustomer, R.id.item_content1, R.id.relaybloglayout,
            R.id.statuslayout, R.id.item_imagecomment, R.id.item_customer, R.id.item_comment, R.id.item_reply, R.id.item_relay, R.id.item_reviewtime, R.id.blog_reviewpic, R.id.item_imageipclick,
            R.id.item_imageipcomment, R.id.item_imagerelay, R.id.item_imagerelayclick, R.id.item_imagerelaycomment, R.id.blogip, R.id.blogcomment, R.id.blogrelay, R.id.blogvideo, R.id.blogproduct,
            R.id.bloganswer, R.id.blogatten });
		// The BlogListAdapter built above does both value binding and view binding, so it has to
		// exist before these calls.
		activity.blogAdapter.setValueBinder(activity.secondResultHandler);
		activity.blogAdapter.setViewBinder(activity.secondResultHandler);

		activity.blogListView.setOnRefreshListener(new ShopBlogRefreshListener2(this));
		activity.blogListView.setOnRefreshListenerFoot(new ShopBlogLoadMoreListener2(this));
		activity.blogListView.setAdapter(activity.blogAdapter);
		activity.blogListView.setOnItemClickListener(new ShopBlogItemClickListener2(this));
		// The empty view set here is replaced by the one set at the end of this method.
		activity.blogListView.setEmptyView(activity.emptyView);
		activity.blogListView.onRefreshComplete();
		activity.blogListView.onLoadMoreComplete();
		// Load-more is switched back on with every full reload, however short the new list is.
		activity.blogListView.enableLoadMore();

		View emptyview = (View) activity.blogListView.getParent();
		View content = emptyview.findViewById(R.id.empty);
		((TextView) content.findViewById(R.id.empty_text)).setText("没有新蜂闻");
		((ImageView) content.findViewById(R.id.empty_img)).setImageResource(R.drawable.alert);
		activity.blogListView.setEmptyView(content);
	}

}
