/*
 * Sets the list view's user picture from the URL stored in UserDataManager, on the UI thread.
 */
package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.UserDataManager;

class GalleryUserPicRefreshRunnable implements Runnable {
	final AvatarGalleryUploadTask task;
	GalleryUserPicRefreshRunnable(AvatarGalleryUploadTask parent) {
		this.task = parent;
	}
	@Override
	public void run() {
		this.task.owner.owner.owner.activity.listView.setUserPicUrl(UserDataManager.getInstance().getUserPicUrl());
	}
}
