/*
 * Dialog button listener that closes the clicked dialog and does nothing else, whatever button
 * index arrives.
 */
package com.pellevel.honeycomb.activity.invite;

import android.content.DialogInterface;

class InviteDetailDismissListener implements
		android.content.DialogInterface.OnClickListener {

	final InviteDetailActivity activity;

	InviteDetailDismissListener(InviteDetailActivity inviteDetailActivity) {
		activity = inviteDetailActivity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
