package com.pellevel.honeycomb.activity.friend;

import com.pellevel.honeycomb.widget.EmptyStateListener;

class FriendInviteRefreshListener implements EmptyStateListener
{
	final FriendInviteActivity activity;

	FriendInviteRefreshListener(FriendInviteActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onLoadMore()
	{
		activity.contactLoader.loadNext();
	}
}
