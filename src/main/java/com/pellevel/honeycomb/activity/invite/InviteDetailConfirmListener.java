/*
 * Dialog button listener for the invite detail screen: any click calls advanceLoadCounter(2) on
 * the owning activity, whichever button index arrives.
 */
package com.pellevel.honeycomb.activity.invite;

import android.content.DialogInterface;

class InviteDetailConfirmListener implements
		android.content.DialogInterface.OnClickListener {

	final InviteDetailActivity activity;

	InviteDetailConfirmListener(InviteDetailActivity inviteDetailActivity) {
		activity = inviteDetailActivity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		activity.advanceLoadCounter(2);
	}
}
