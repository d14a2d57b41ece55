/*
 * Click handler for invite buttons: it queues an InviteTask holding the clicked view, whose tag
 * carries the row's display name, on the shared TaskQueue.
 */
package com.pellevel.honeycomb.activity.friend;

import android.view.View;

import com.pellevel.honeycomb.utils.TaskQueue;

class InviteClickListener implements View.OnClickListener
{
	final FriendInviteSinaActivity activity;

	InviteClickListener(FriendInviteSinaActivity act)
	{
		activity = act;
	}

	@Override
	public void onClick(final View view)
	{
		TaskQueue.getInstance().enqueue(false, new InviteTask(this, view));
	}
}
