/*
 * Refresh callback that asks the FriendInviteActivity's contactLoader for its next page whenever
 * the list requests a refresh.
 */
package com.pellevel.honeycomb.activity.friend;

import com.pellevel.honeycomb.widget.RefreshListener;

class FriendInviteRefreshListener implements RefreshListener
{
	final FriendInviteActivity activity;

	FriendInviteRefreshListener(FriendInviteActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onRefresh()
	{
		activity.contactLoader.loadNext();
	}
}
