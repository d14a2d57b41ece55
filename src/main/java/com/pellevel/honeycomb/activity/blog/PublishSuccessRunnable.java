/*
 * Shows a success toast on BlogCommentSender's activity, then sets RESULT_OK before finish so the
 * caller receives that result.
 */
package com.pellevel.honeycomb.activity.blog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

class PublishSuccessRunnable implements Runnable {
	final BlogCommentSender activity;
	PublishSuccessRunnable(BlogCommentSender a) {
		this.activity = a;
	}

	@Override
	public void run() {
		Toast toast = Toast.makeText(this.activity.activity, "发布成功", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		this.activity.activity.setResult(Activity.RESULT_OK);
		this.activity.activity.finish();
	}
}
