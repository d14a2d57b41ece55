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
	 * On an API or IO failure pendingMails keeps its previous value and is returned again.
	 */
	@Override
	public List getPageList(final int pageNo, final int pageSize) {
		activity.showLoading();
		HoneycombClient client = HoneycombClient.getInstance();
		try {
			MailListResponse response = client.getMails(pageNo, pageSize);
			activity.pendingMails = response.getMails();
			activity.count = response.getMailTotalCount();
		} catch (ApiException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		activity.hideLoading();
		return activity.pendingMails;
	}

	@Override
	public List getRangeList(final long beginPos, final long endPos, final int pageSize) {
		return null;
	}

	/**
	 * Pages are appended at the end in the order received.
	 */
	@Override
	public void addItems(final List items) {
		if (items != null) {
			activity.mails.addAll(items);
			activity.adapter.notifyDataSetChanged();
			activity.mailList.onLoadComplete();
		} else {
			activity.mailList.onLoadComplete();
		}
		activity.adapter.notifyDataSetChanged();
		activity.mailList.onLoadComplete();
		// Load-more is hidden only when the loaded size exactly equals count.
		if (activity.count == activity.mails.size()) {
			activity.mailList.hideLoadMore();
		}
	}

	/**
	 * Installs a fresh adapter with the activity as both value and view binder. It re-enables
	 * load-more, then hides it again if every mail is already loaded.
	 */
	@Override
	public void removeItems(final List items) {
		activity.mails = items;
		activity.adapter = new BindingAdapter(activity, activity.mails,
				R.layout.mailbox_list_item, new String[] { "", "", "", "" },
				new int[] { R.id.btn_avatar, R.id.tv_nickname,
				R.id.tv_time, R.id.mailbox_content });
		activity.adapter.setValueBinder(activity);
		activity.adapter.setViewBinder(activity);
		activity.mailList.setAdapter(activity.adapter);
		activity.mailList.setOnItemClickListener(new MessageItemClickListener(this));
		activity.mailList.enableLoadMore();
		activity.mailList.onLoadComplete();
		activity.mailList.setEmptyView(this.emptyView);
		if (activity.count == activity.mails.size()) {
			activity.mailList.hideLoadMore();
		}
	}
}
