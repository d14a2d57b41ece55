/*
 * Shows the short network-error toast from R.string.net_error_hc. ForwardSubmitTask posts it to
 * the UI thread when a call throws ApiException.
 */
package com.pellevel.honeycomb.activity.blog;

import android.widget.Toast;

import com.pellevel.honeycomb.R;

class ForwardErrorRunnable implements Runnable {
	final ForwardSubmitTask task;

	ForwardErrorRunnable(ForwardSubmitTask parame) {
		this.task = parame;
	}

	public void run() {
		Toast.makeText(this.task.activity, R.string.net_error_hc, Toast.LENGTH_SHORT).show();
	}
}
