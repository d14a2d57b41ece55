/*
 * Posted by BindAccountTask after a successful bind. It shows a centered long toast, sets
 * RESULT_OK with an empty intent and finishes the activity.
 */
package com.pellevel.honeycomb.activity.bind;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

class BindSuccessRunnable implements Runnable {
	final BindAccountTask owner;

	BindSuccessRunnable(BindAccountTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Toast toast = Toast.makeText(owner.activity, "成功绑定新浪微博！", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		Intent intent = new Intent();
		owner.activity.setResult(Activity.RESULT_OK, intent);
		owner.activity.finish();
	}
}
