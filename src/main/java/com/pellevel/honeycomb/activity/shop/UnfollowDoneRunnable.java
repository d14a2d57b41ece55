/*
 * Finishes a successful addFriendship on the UI thread: it marks the activity as following and
 * dismisses the dialog, so the next menu choice takes the other branch.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.DialogInterface;

class UnfollowDoneRunnable implements Runnable {
	final UnfollowCallback parent;
	private final DialogInterface dialog;

	UnfollowDoneRunnable(UnfollowCallback unfollowCallback, DialogInterface dialog) {
		this.parent = unfollowCallback;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		parent.clickListener.activity.isFollowing = true;
		dialog.dismiss();
	}
}
