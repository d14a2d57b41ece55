/*
 * Sets the list header image from the stored cover address, with the activity's coverThumb passed
 * alongside, on the UI thread.
 */
package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.UserDataManager;

class CustomerCoverRefreshRunnable implements Runnable {
	final CustomerCoverLoader task;
	CustomerCoverRefreshRunnable(CustomerCoverLoader parent) {
		this.task = parent;
	}
	@Override
	public void run() {
		this.task.activity.listView.setHeadImage(UserDataManager.getInstance().getPicAddress(), this.task.activity.coverThumb);
    }

}
