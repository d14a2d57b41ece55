/*
 * Dialog click handler for the allow choice: it logs an AddFriend event with value Allow, starts
 * the first page of the activity's contactLoader, and records the permission both on the activity
 * and in UserDataManager.
 */
package com.pellevel.honeycomb.activity.friend;

import android.content.DialogInterface;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.statistics.MobclickAgent;

/**
 * 点击“允许”
 */
class AllowClickListener implements DialogInterface.OnClickListener
{
	final FriendInviteActivity activity;

	AllowClickListener(FriendInviteActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		MobclickAgent.onEventWithValue(this.activity, "AddFriend", 1, "Allow");
		this.activity.contactLoader.loadFirst();
		this.activity.addressAllowed = true;
		UserDataManager.getInstance().setAllowAddress(true);
	}
}
