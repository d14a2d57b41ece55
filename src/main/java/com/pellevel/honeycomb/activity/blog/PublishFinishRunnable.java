/*
 * Sends refresh message 0 to the home screen when activityId is 1, and to BlogListActivity
 * otherwise.
 */
package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.activity.home.HomeDraftCartonActivity;

class PublishFinishRunnable implements Runnable {
	final BlogPublishActivity activity;
	PublishFinishRunnable(BlogPublishActivity a) {
		this.activity = a;
	}

	@Override
	public void run() {
		if (this.activity.activityId == 1)
			HomeDraftCartonActivity.sendRefreshMessage(0);
    	else
    		BlogListActivity.sendHandlerMessage(0);
	}
}
