/*
 * Queued task that sends an addFriendship request with the clicked view's tag as the first
 * argument, then posts FollowViewHider to the UI thread to hide that button.
 */
package com.pellevel.honeycomb.activity.friend;

import android.view.View;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class FollowTask implements ResultCallback
{
	private final View view;
	final FollowClickListener clickListener;

	FollowTask(FollowClickListener listener, View view)
	{
		clickListener = listener;
		this.view = view;
	}

	@Override
	public void onResult(Object result)
	{
		HoneycombClient client = HoneycombClient.getInstance();
		try
		{
			client.addFriendship((String) this.view.getTag(), null, null);
			// Reached only when addFriendship returns without throwing, so a failed request leaves
			// the button visible; failures are only printed.
			clickListener.activity.runOnUiThread(new FollowViewHider(this, view));
		}
		catch (ApiException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
