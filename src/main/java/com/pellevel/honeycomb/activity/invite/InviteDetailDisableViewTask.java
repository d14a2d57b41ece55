/*
 * UI-thread step that calls showLoading(false) and makes the given view both unclickable and
 * disabled. InviteDetailEnableViewTask sets both flags back.
 */
package com.pellevel.honeycomb.activity.invite;

import android.view.View;

class InviteDetailDisableViewTask implements Runnable {
	final InviteDetailActivity owner;
	private final View view;
	InviteDetailDisableViewTask(InviteDetailActivity owner, View view) {
		this.owner = owner;
		this.view = view;
	}
	@Override
	public void run() {
		owner.showLoading(false);
		view.setClickable(false);
		view.setEnabled(false);
	}
}
