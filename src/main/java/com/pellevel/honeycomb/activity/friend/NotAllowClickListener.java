/*
 * Dialog click handler for refusing address-book access: it dismisses the dialog, marks the
 * activity as not allowed, asks contactLoader for its next page and logs an AddFriend event valued
 * NotAllow. Unlike AllowClickListener, it saves nothing to UserDataManager.
 */
package com.pellevel.honeycomb.activity.friend;

import android.content.DialogInterface;

import com.pellevel.honeycomb.statistics.MobclickAgent;

/**
 * 点击“不让”
 */
class NotAllowClickListener implements DialogInterface.OnClickListener
{
	final FriendInviteActivity activity;

	NotAllowClickListener(FriendInviteActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		activity.addressAllowed = false;
		this.activity.contactLoader.loadNext();
		MobclickAgent.onEventWithValue(this.activity, "AddFriend", 1, "NotAllow");
	}
}
