package com.pellevel.honeycomb.activity.friend;

import com.pellevel.honeycomb.widget.EmptyStateListener;

class LoadMoreListener implements EmptyStateListener
{
	final FriendInviteSinaActivity activity;

	LoadMoreListener(FriendInviteSinaActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onLoadMore()
	{
		activity.loader.loadNext();
	}
}
