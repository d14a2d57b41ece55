/*
 * Posted by SendMessageTask on a connection timeout; it shows a long toast asking the user to
 * check the network or try again later.
 */
package com.pellevel.honeycomb.activity;

import android.widget.Toast;

class ShowTimeoutToast implements Runnable {
	final SendMessageTask sendTask;
	
	ShowTimeoutToast(final SendMessageTask sendTask) {
		this.sendTask = sendTask;
	}
	
	@Override
	public void run() {
		Toast.makeText(sendTask.activity, "网络连接超时,请检查你的网络设置或稍后再试试", Toast.LENGTH_LONG).show();
	}
}
