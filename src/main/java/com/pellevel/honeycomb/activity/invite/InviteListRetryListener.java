/*
 * Refresh listener that restarts paging from the first page through inviteAdapter.loadFirst,
 * whatever was loaded before.
 */
package com.pellevel.honeycomb.activity.invite;

import com.pellevel.honeycomb.widget.RefreshListener;

class InviteListRetryListener implements RefreshListener {

	final InviteListActivity activity;

	InviteListRetryListener(InviteListActivity inviteListActivity) {
		activity = inviteListActivity;
	}

	@Override
	public void onRefresh() {
		activity.inviteAdapter.loadFirst();
	}
}
