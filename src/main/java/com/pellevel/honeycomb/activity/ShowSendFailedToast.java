/*
 * Posted by SendMessageTask for API errors other than code 4002; it shows the send_failed string
 * resource as a long toast on the UI thread.
 */
package com.pellevel.honeycomb.activity;

import android.widget.Toast;

import com.pellevel.honeycomb.R;

class ShowSendFailedToast implements Runnable {
	final SendMessageTask sendTask;
	
	ShowSendFailedToast(final SendMessageTask sendTask) {
		this.sendTask = sendTask;
	}
	
	@Override
	public void run() {
		Toast.makeText(sendTask.activity, R.string.send_failed, Toast.LENGTH_LONG).show();
	}
}
