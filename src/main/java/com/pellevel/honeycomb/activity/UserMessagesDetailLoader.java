/*
 * ListDataSource for one conversation. getPageList fetches a page of mails with toUserId and
 * stores the total count in lastTime. removeItems reverses the first page into historyMessages,
 * rebuilds the MailAdapter and scrolls to the end; addItems reverses each later page and inserts
 * it at the front. Comparing lastTime with the loaded count decides whether paging stays on.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.adapter.MailAdapter;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.response.MailListResponse;
import com.pellevel.honeycomb.utils.ListDataSource;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Pages the conversation with one user; older pages are put in front in chronological order.
 */
class UserMessagesDetailLoader implements ListDataSource {
	final UserMessagesDetailActivity activity;
	
	UserMessagesDetailLoader(final UserMessagesDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * On an API or IO failure pendingMessages keeps its previous value and null is returned, so a
	 * failed request hands back no page.
	 */
	@Override
	public List getPageList(final int pageNo, final int pageSize) {
		activity.showLoadingView();
		HoneycombClient client = HoneycombClient.getInstance();
		try {
			// The argument order is pageSize, toUserId, pageNo, which differs from the mailbox
			// loader's getMails(pageNo, pageSize).
			MailListResponse response = client.getMails(pageSize,
					activity.toUserId, pageNo);
			// lastTime receives the response's total mail count, which addItems and removeItems
			// compare with historyMessages.size().
			activity.lastTime = response.getMailTotalCount();
			activity.pendingMessages = response.getMails();
		} catch (ApiException ex) {
			ex.printStackTrace();
			return null;
		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		} finally {
			activity.showProgressView();
		}
		return activity.pendingMessages;
	}

	@Override
	public List getRangeList(final long beginPos, final long endPos, final int pageSize) {
		return null;
	}

	@Override
	public void addItems(final List items) {
		if (items != null) {
			// If a page arrives as [3,2,1], reversing gives [1,2,3], and inserting at index 0
			// ahead of [4,5,6] gives [1,2,3,4,5,6].
			Collections.reverse(items);
			activity.historyMessages.addAll(0, items);
			activity.messageAdapter.notifyDataSetChanged();
			activity.messageList.onRefreshComplete();
		}
		// Runs even for a null page. For example, lastTime 30 with 30 loaded messages disables
		// load-more, as does any total below the loaded count.
		if (activity.lastTime <= activity.historyMessages.size()) {
			activity.messageList.disableLoadMore();
		}
	}
	
	@Override
	public void removeItems(List items) {
		Collections.reverse(items);
		activity.historyMessages = items;
		activity.messageAdapter = new MailAdapter(activity, activity.historyMessages);
		activity.messageList.setAdapter(activity.messageAdapter);
		activity.messageList.onRefreshComplete();
		// Selecting size() moves the list to its end, past the last message of the reversed page.
		activity.messageList.setSelection(activity.historyMessages.size());
		// Unlike addItems, this branch can also re-enable load-more, so a fresh first page
		// restores paging that was switched off earlier.
		if (activity.lastTime <= activity.historyMessages.size()) {
			activity.messageList.disableLoadMore();
		} else {
			activity.messageList.enableLoadMore();
		}
	}
}
