/*
 * Dialog button listener that dismisses the clicked dialog and leaves the publish screen open,
 * whatever button index arrives.
 */
package com.pellevel.honeycomb.activity.invite;

import android.content.DialogInterface;

class InvitePublishDismissListener implements
		android.content.DialogInterface.OnClickListener {

	final InvitePublishActivity activity;

	InvitePublishDismissListener(InvitePublishActivity invitepublishactivity) {
		activity = invitepublishactivity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
