/*
 * UI-thread task that shows a long toast asking the user to check the network; it is posted when
 * invite creation hits a connection timeout.
 */
package com.pellevel.honeycomb.activity.invite;

import android.widget.Toast;

class InvitePublishTimeoutRunnable implements Runnable {

	final InvitePublishSubmitTask task;

	InvitePublishTimeoutRunnable(InvitePublishSubmitTask submitTask) {
		task = submitTask;
	}

	@Override
	public void run() {
		Toast.makeText(task.activity, "网络连接超时,请检查你的网络设置或稍后再试试",
				Toast.LENGTH_LONG).show();
	}
}
