/*
 * Queued task that calls SinaService.inviteFriend with the clicked view's tag, then posts
 * InviteViewHider to the UI thread to hide the button.
 */
package com.pellevel.honeycomb.activity.friend;

import android.view.View;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.SinaService;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class InviteTask implements ResultCallback
{
	private final View view;
	final InviteClickListener clickListener;

	InviteTask(InviteClickListener listener, View view)
	{
		clickListener = listener;
		this.view = view;
	}

	@Override
	public void onResult(Object result)
	{
		SinaService client = SinaService.getInstance();
		try
		{
			client.inviteFriend((String) view.getTag());
			// Runs only when inviteFriend returns normally; on API or I/O errors the stack trace
			// is printed and the button stays visible.
			clickListener.activity.runOnUiThread(new InviteViewHider(this, view));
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
