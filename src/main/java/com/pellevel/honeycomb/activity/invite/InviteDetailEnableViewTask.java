/*
 * UI-thread step posted from the finally block of InviteDetailDeleteMemberCallback. It closes the
 * progress dialog and makes the view clickable and enabled again.
 */
package com.pellevel.honeycomb.activity.invite;

import android.view.View;

class InviteDetailEnableViewTask implements Runnable {
	final InviteDetailDeleteMemberCallback owner;
	private final View view;
	InviteDetailEnableViewTask(InviteDetailDeleteMemberCallback owner, View view) {
		this.owner = owner;
		this.view = view;
	}
	@Override
	public void run() {
		owner.owner.showProgressDialog(false);
		view.setClickable(true);
		view.setEnabled(true);
	}
}
