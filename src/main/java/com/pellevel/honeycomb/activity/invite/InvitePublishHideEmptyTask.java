/*
 * UI-thread step that hides the empty-state header view built by InvitePublishSetupListTask,
 * reached through the loader's activity.
 */
package com.pellevel.honeycomb.activity.invite;

import android.view.View;

class InvitePublishHideEmptyTask implements Runnable {
	final InviteDetailLoadCallback owner;
	InvitePublishHideEmptyTask(InviteDetailLoadCallback owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		owner.activity.headerView.setVisibility(View.GONE);
	}
}
