/*
 * Dialog button listener that finishes the publish activity on any button, closing the screen
 * without setting a result here.
 */
package com.pellevel.honeycomb.activity.invite;

import android.content.DialogInterface;

class InvitePublishFinishListener implements
		android.content.DialogInterface.OnClickListener {

	final InvitePublishActivity activity;

	InvitePublishFinishListener(InvitePublishActivity invitepublishactivity) {
		activity = invitepublishactivity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		activity.finish();
	}
}
