/*
 * Runnable that hides the invite button with GONE once the invite request has returned without
 * error.
 */
package com.pellevel.honeycomb.activity.friend;

import android.view.View;

class InviteViewHider implements Runnable
{
	final InviteTask task;
	private final View view;

	InviteViewHider(InviteTask inviteTask, View view)
	{
		task = inviteTask;
		this.view = view;
	}

	@Override
	public void run()
	{
		view.setVisibility(View.GONE);
	}
}
