/*
 * Dialog button handler that queues InviteDetailEnablePushCallback on the shared TaskQueue and
 * then closes the dialog.
 */
package com.pellevel.honeycomb.activity.invite;

import android.content.DialogInterface;

import com.pellevel.honeycomb.utils.TaskQueue;

class InviteDetailConfirmClickListener implements DialogInterface.OnClickListener {
	final InviteDetailActivity owner;
	InviteDetailConfirmClickListener(InviteDetailActivity owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The request is only queued here, so the dialog closes at once without waiting for the
		// server.
		TaskQueue.getInstance().enqueue(Boolean.valueOf(true), new InviteDetailEnablePushCallback(this), null);
		dialog.dismiss();
	}
}
