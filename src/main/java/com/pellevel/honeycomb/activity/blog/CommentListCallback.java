/*
 * Supplies pages of comments for one blog to BlogCommentListActivity's paged list. getPageList
 * fetches a page from HoneycombClient and records the server's total comment count. addItems
 * appends a page, while removeItems replaces the whole list and builds a new adapter for it. Both
 * then compare the total with the number of loaded comments to turn the list's load-more on or
 * off.
 */
package com.pellevel.honeycomb.activity.blog;

import android.view.View;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.response.CommentListResponse;
import com.pellevel.honeycomb.utils.ListDataSource;

import java.io.IOException;
import java.util.List;

class CommentListCallback implements ListDataSource {
	final BlogCommentListActivity activity;
	private final View emptyView;

	CommentListCallback(BlogCommentListActivity activity,
			View paramView) {
		this.activity = activity;
		this.emptyView = paramView;
	}

	/**
	 * Returns null after reporting any API or I/O failure, so callers must accept a null page.
	 */
	@Override
	public List getPageList(int start, int limit) {
		List list = null;
		HoneycombClient client = HoneycombClient
				.getInstance();

		activity.showLoadingView();
		try {
			CommentListResponse localCommentListResponse = client
					.getComments(this.activity.blog.getBlogId(), start, limit);
			list = localCommentListResponse.getComments();
			// The response's total comment count is stored in activity.blogId. addItems and
			// removeItems read it back to decide whether more pages remain.
			activity.blogId = localCommentListResponse
					.getTotalCount();
		} catch (ApiException e) {
			e.printStackTrace();
			CrashReporter.reportCrash(e, this.activity);
		} catch (IOException localIOException) {
			localIOException.printStackTrace();
			CrashReporter.reportCrash(localIOException, this.activity);
		}
		finally
		{
			activity.showProgressView();
		}
		return list;
	}

	@Override
	public List getRangeList(long start, long end, int limit) {
		return null;
	}

	@Override
	public void addItems(List list) {
		if (list != null) {
			this.activity.comments.addAll(list);
			this.activity.commentAdapter.notifyDataSetChanged();
			this.activity.listView.onRefreshComplete();
		}
		else
		{
			this.activity.listView.onRefreshComplete();
		}
		// Example: with a total of 45 and 40 comments loaded, 45 > 40 keeps load-more enabled.
		// Once all 45 are loaded, it is disabled.
		if (this.activity.blogId > this.activity.comments.size())
			activity.listView.enableLoadMore();
		else
			activity.listView.disableLoadMore();
	}

	@Override
	public void removeItems(List list){
		// The passed list becomes the activity's comment list as it is. A new BindingAdapter maps
		// Content and CreateTime to the text and time views, and the activity is registered as
		// both value binder and view binder.
		activity.comments = list;
		activity.listView.enableLoadMore();
		activity.listView.onRefreshComplete();
		activity.commentAdapter = new BindingAdapter(
				activity,
				this.activity.comments,
				R.layout.activity_comment_item,
				new String[] { "Content", "CreateTime", "", "" },
				new int[] { R.id.comment_text,
						R.id.comment_time,
						R.id.comment_user_respond, R.id.comment_user_name });
		activity.commentAdapter.setValueBinder(activity);
		activity.commentAdapter.setViewBinder(activity);
		activity.listView.setAdapter(activity.commentAdapter);
		activity.listView.setEmptyView(emptyView);
		// This replaces the enableLoadMore call made above with a decision based on the stored
		// total count.
		if(activity.blogId > activity.comments.size())
		{
			activity.listView.enableLoadMore();
		}
		else
		{
			activity.listView.disableLoadMore();
		}
	}
}
