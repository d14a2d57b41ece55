package com.pellevel.honeycomb.activity.invite;

import com.pellevel.honeycomb.widget.RefreshListener2;

/**
 * Refresh callback that reloads the adapter unconditionally, with no loading check.
 */
class InviteListRetryListener implements RefreshListener2 {

	final InviteListActivity activity;

	InviteListRetryListener(InviteListActivity inviteListActivity) {
		activity = inviteListActivity;
	}

	@Override
	public void onRefresh() {
		activity.inviteAdapter.reload();
	}
}
