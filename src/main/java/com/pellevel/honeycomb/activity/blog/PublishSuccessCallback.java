/*
 * On the UI thread, reports a successful publish, records the PublishBlog event with value 1 and
 * ends it. It then shows the publish result for blogId, passing true, 0 and an empty string.
 */
package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.statistics.MobclickAgent;

class PublishSuccessCallback implements Runnable {
	final BlogPublishActivity activity;
	private final String blogId;
	PublishSuccessCallback(BlogPublishActivity act, String id) {
		this.activity = act;
		this.blogId = id;
	}
	@Override
	public void run() {
    	if (this.activity.syncSwitch.isChecked()) {
    		com.e.a.a_2.a(this.activity, "发布蜂闻成功");
    		MobclickAgent.onEventWithValue(this.activity, "PublishBlog", 1, "Success");
    		MobclickAgent.onEventEnd(this.activity, "PublishBlog");
    		
    		// Receives the id of the newly published blog.
    		this.activity.showPublishResult(blogId, true, 0, "");
    	} else {
    		com.e.a.a_2.a(this.activity, "发布蜂闻成功");
    		MobclickAgent.onEventWithValue(this.activity, "PublishBlog", 1, "Success");
    		MobclickAgent.onEventEnd(this.activity, "PublishBlog");
    		
    		this.activity.showPublishResult(blogId, true, 0, "");
    	}
	}
}
