package com.pellevel.honeycomb.activity.invite;

import com.pellevel.honeycomb.widget.RefreshListener2;

/**
 * Requests the next page only when the adapter is not already loading, so repeated pulls do not
 * queue duplicate requests.
 */
class InviteListLoadMoreListener implements RefreshListener2 {

	final InviteListActivity activity;

	InviteListLoadMoreListener(InviteListActivity inviteListActivity) {
		activity = inviteListActivity;
	}

	@Override
	public void onRefresh() {
		if (!activity.inviteAdapter.isLoading()) {
			activity.listView.enableLoadMore();
			activity.inviteAdapter.nextPage();
		}
	}
}
