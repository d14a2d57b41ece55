/*
 * Sets the list view's user picture from the stored URL after AvatarUploadTask.
 */
package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.UserDataManager;

class UserPicRefreshRunnable implements Runnable {
	final AvatarUploadTask task;
	UserPicRefreshRunnable(AvatarUploadTask parent) {
		this.task = parent;
	}
	@Override
	public void run() {
		this.task.owner.owner.owner.activity.listView.setUserPicUrl(UserDataManager.getInstance().getUserPicUrl());
	}
}
