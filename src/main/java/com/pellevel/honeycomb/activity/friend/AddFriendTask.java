/*
 * Callback that asks the shared HoneycombClient to add a friendship for a stored phone number and
 * remark when onResult fires; it ignores the result argument. API and I/O failures are printed and
 * sent to CrashReporter, not rethrown.
 */
package com.pellevel.honeycomb.activity.friend;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class AddFriendTask implements ResultCallback
{
	final FriendInviteActivity activity;
	private final String phone;
	private final String remark;

	AddFriendTask(FriendInviteActivity activity, String phone, String remark)
	{
		this.activity = activity;
		this.phone = phone;
		this.remark = remark;
	}

	@Override
	public void onResult(Object result)
	{
		this.activity.showLoading(false);
		HoneycombClient client = HoneycombClient.getInstance();
		try
		{
			client.addFriendship(this.phone, null, this.remark);
		}
		catch (ApiException e)
		{
			e.printStackTrace();
			CrashReporter.reportCrash(e, this.activity.getApplicationContext());
		}
		catch (IOException e)
		{
			e.printStackTrace();
			CrashReporter.reportCrash(e, this.activity.getApplicationContext());
		}
		finally
		{
			// Runs in finally, so the progress dialog is closed whether the request succeeded or
			// failed.
			this.activity.showProgressDialog(false);
		}
	}
}
