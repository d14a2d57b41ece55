/*
 * Dialog button handler that only dismisses the dialog and changes no other state.
 */
package com.pellevel.honeycomb.activity.invite;

import android.content.DialogInterface;

class InviteDetailDismissClickListener implements DialogInterface.OnClickListener {
	final InviteDetailActivity owner;
	InviteDetailDismissClickListener(InviteDetailActivity owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
