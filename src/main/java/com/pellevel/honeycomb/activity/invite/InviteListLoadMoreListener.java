/*
 * Load-more listener. Only while the adapter is not already loading does it re-enable load-more
 * and request the next page; triggers during a load are ignored.
 */
package com.pellevel.honeycomb.activity.invite;

import com.pellevel.honeycomb.widget.RefreshListener;

class InviteListLoadMoreListener implements RefreshListener {

	final InviteListActivity activity;

	InviteListLoadMoreListener(InviteListActivity inviteListActivity) {
		activity = inviteListActivity;
	}

	@Override
	public void onRefresh() {
		if (!activity.inviteAdapter.isLoading()) {
			activity.listView.enableLoadMore();
			activity.inviteAdapter.loadNext();
		}
	}
}
