/*
 * Runnable that hides the follow button with GONE after a successful follow request, so it takes
 * no layout space.
 */
package com.pellevel.honeycomb.activity.friend;

import android.view.View;

class FollowViewHider implements Runnable
{
	final FollowTask task;
	private final View view;

	FollowViewHider(FollowTask followTask, View view)
	{
		task = followTask;
		this.view = view;
	}

	@Override
	public void run()
	{
		view.setVisibility(View.GONE);
	}
}
