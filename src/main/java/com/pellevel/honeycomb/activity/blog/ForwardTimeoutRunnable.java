/*
 * Shows a long connection-timeout toast. ForwardSubmitTask posts it when its network call throws
 * ConnectTimeoutException.
 */
package com.pellevel.honeycomb.activity.blog;

import android.widget.Toast;

class ForwardTimeoutRunnable implements Runnable {
	final ForwardSubmitTask task;

	ForwardTimeoutRunnable(ForwardSubmitTask parame) {
		this.task = parame;
	}

	public void run() {
		Toast.makeText(this.task.activity, "网络连接超时,请检查你的网络设置或稍后再试试", Toast.LENGTH_LONG).show();
	}
}
