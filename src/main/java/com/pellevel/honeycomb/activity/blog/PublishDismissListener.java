/*
 * On popup dismissal, runs the activity's animated close for sentPopup and ends the PublishBlog
 * analytics event.
 */
package com.pellevel.honeycomb.activity.blog;

import android.widget.PopupWindow;

import com.pellevel.honeycomb.statistics.MobclickAgent;

class PublishDismissListener implements PopupWindow.OnDismissListener {
	final BlogListActivity activity;
	PublishDismissListener(BlogListActivity parent) {
		this.activity = parent;
	}
	@Override
	public void onDismiss() {
		this.activity.dismissPopupAnimated(this.activity.sentPopup);
		MobclickAgent.onEventEnd(this.activity, "PublishBlog");
	}
}
