/*
 * ListDataSource for the mailbox screen. getPageList fetches one page from HoneycombClient and
 * records the server's total on the activity. removeItems replaces the whole list and rebuilds the
 * BindingAdapter, while addItems appends later pages. Both compare count with the number of loaded
 * mails to turn load-more off once everything is loaded. The activity's mails, adapter, mailList,
 * pendingMails and count fields are the state these methods share.
 */
package com.pellevel.honeycomb.activity;

import android.view.View;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.response.MailListResponse;
import com.pellevel.honeycomb.utils.ListDataSource;

import java.io.IOException;
import java.util.List;

/**
 * Pages the user's mailbox into the mail list.
 */
class MessageListLoader implements ListDataSource {
	final UserMessagesListActivity activity;
	
	private final View emptyView;

	MessageListLoader(final UserMessagesListActivity activity, final View emptyView) {
		this.activity = activity;
		this.emptyView = emptyView;
	}

	/**
	 * On an API or IO failure pendingMails is cleared and null is returned.
	 */
	@Override
	public List getPageList(final int pageNo, final int pageSize) {
		activity.showLoadingView();
		HoneycombClient client = HoneycombClient.getInstance();
		activity.pendingMails = null;
		try {
			MailListResponse response = client.getMails(pageNo, pageSize);
			activity.pendingMails = response.getMails();
			// count is the server's total, which addItems and removeItems compare against
			// mails.size().
			activity.count = response.getMailTotalCount();
		} catch (ApiException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		activity.showProgressView();
		return activity.pendingMails;
	}

	@Override
	public List getRangeList(final long beginPos, final long endPos, final int pageSize) {
		return null;
	}

	@Override
	public void addItems(final List items) {
		// A null page, which getPageList returns on failure, adds nothing but still completes the
		// load-more cycle.
		if (items != null) {
			activity.mails.addAll(items);
			activity.adapter.notifyDataSetChanged();
			activity.mailList.onLoadMoreComplete();
		} else {
			activity.mailList.onLoadMoreComplete();
		}
		activity.adapter.notifyDataSetChanged();
		activity.mailList.onLoadMoreComplete();
		// This is an equality test. For example, count 45 with 45 loaded mails turns load-more
		// off, while 40 loaded leaves it on.
		if (activity.count == activity.mails.size()) {
			activity.mailList.disableLoadMore();
		}
	}

	@Override
	public void removeItems(final List items) {
		activity.mails = items;
		// A new adapter wraps the replaced list, and the activity serves as both value binder and
		// view binder for the four row views.
		activity.adapter = new BindingAdapter(activity, activity.mails,
				R.layout.mailbox_list_item, new String[] { "", "", "", "" },
				new int[] { R.id.mailAvatarImageView, R.id.nicknameTextView,
				R.id.rightIcon, R.id.contentTextView });
		activity.adapter.setValueBinder(activity);
		activity.adapter.setViewBinder(activity);
		activity.mailList.setAdapter(activity.adapter);
		activity.mailList.setOnItemClickListener(new MessageItemClickListener(this));
		// Load-more is enabled here and turned off below only when the first list already holds
		// every mail, for example count 8 with 8 mails.
		activity.mailList.enableLoadMore();
		activity.mailList.onLoadMoreComplete();
		activity.mailList.setEmptyView(this.emptyView);
		if (activity.count == activity.mails.size()) {
			activity.mailList.disableLoadMore();
		}
	}
}
