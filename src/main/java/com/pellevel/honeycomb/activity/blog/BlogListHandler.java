/*
 * Routes message 0 to showLoadingView and 1 to releaseResources on the static activity instance.
 * Other codes are ignored.
 */
package com.pellevel.honeycomb.activity.blog;

import android.os.Handler;
import android.os.Message;

class BlogListHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			BlogListActivity.instance.showLoadingView();
			break;
		case 1:
			BlogListActivity.instance.releaseResources();
			break;
		}
	}
}
