/*
 * UI-thread step posted by InviteDetailLoadInviteCallback that redraws the invite details through
 * bindInviteDetails.
 */
package com.pellevel.honeycomb.activity.invite;

class InviteDetailRefreshTask implements Runnable {
	final InviteDetailLoadInviteCallback owner;
	InviteDetailRefreshTask(InviteDetailLoadInviteCallback owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		owner.owner.bindInviteDetails();
	}
}
