/*
 * Runs on the UI thread after removeFriendship succeeds: it closes the dialog and sets isFollowing
 * to false, so the next menu choice takes the other branch.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.DialogInterface;

class FollowDoneRunnable implements Runnable {
	final FollowCallback parent;
	private final DialogInterface dialog;
	
	FollowDoneRunnable(FollowCallback followCallback,
			DialogInterface dialog) {
		this.parent = followCallback;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.dismiss();
		parent.clickListener.activity.isFollowing = false;
	}
}
