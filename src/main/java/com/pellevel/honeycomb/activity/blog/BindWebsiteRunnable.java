/*
 * Starts the website-binding screen from the activity that a publish callback holds, and is meant
 * to run on the UI thread.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.Intent;

import com.pellevel.honeycomb.activity.bind.BindSocialWebsiteWebActivity;

class BindWebsiteRunnable implements Runnable {
	
	final BlogPublishResultCallback publishTask;
	
	BindWebsiteRunnable(BlogPublishResultCallback publishTask){
		this.publishTask = publishTask;
	}
	
	@Override
	public void run() {
		// 未绑定新浪微博 跳转到绑定页面
		Intent intent = new Intent(publishTask.activity, BindSocialWebsiteWebActivity.class);
		// Request code 101 keeps this return apart from the picture screen's code 100.
		publishTask.activity.startActivityForResult(intent, 101);
	}
}
