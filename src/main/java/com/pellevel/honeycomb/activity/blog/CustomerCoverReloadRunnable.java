/*
 * Sets the list header image from the stored cover address and the activity's coverThumb, after
 * CustomerCoverReloader finishes.
 */
package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.UserDataManager;

class CustomerCoverReloadRunnable implements Runnable {
	final CustomerCoverReloader task;
	CustomerCoverReloadRunnable(CustomerCoverReloader parent) {
		this.task = parent;
	}
	@Override
	public void run() {
		this.task.activity.listView.setHeadImage(UserDataManager.getInstance().getPicAddress(), this.task.activity.coverThumb);
	}
}
