/*
 * Footer refresh callback for FriendInviteSinaActivity that asks its PagedDataLoader for the next
 * page of followings.
 */
package com.pellevel.honeycomb.activity.friend;

import com.pellevel.honeycomb.widget.RefreshListener;

class LoadMoreListener implements RefreshListener
{
	final FriendInviteSinaActivity activity;

	LoadMoreListener(FriendInviteSinaActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onRefresh()
	{
		activity.loader.loadNext();
	}
}
