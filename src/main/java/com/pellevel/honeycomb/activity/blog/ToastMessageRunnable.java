/*
 * Shows the given message as a centred long toast on the publish activity.
 */
package com.pellevel.honeycomb.activity.blog;

import android.view.Gravity;
import android.widget.Toast;

class ToastMessageRunnable implements Runnable {
	final BlogPublishActivity activity;
	private final String message;
	ToastMessageRunnable(BlogPublishActivity act, String message) {
		this.activity = act;
		this.message = message;
	}

	@Override
	public void run() {
    	Toast toast = Toast.makeText(this.activity, message, Toast.LENGTH_LONG);
    	toast.setGravity(Gravity.CENTER, 0, 0);
    	toast.show();
	}
}
