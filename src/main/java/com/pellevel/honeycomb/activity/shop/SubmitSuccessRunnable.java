/*
 * Runs on the UI thread after a successful claim. It shows a long toast centred on the screen and
 * then finishes the claim activity, closing the form.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.Gravity;
import android.widget.Toast;

final class SubmitSuccessRunnable implements Runnable {
	final SubmitChaimTask task;

	SubmitSuccessRunnable(SubmitChaimTask submitChaimTask) {
		task = submitChaimTask;
	}

	@Override
	public void run() {
		Toast toast = Toast.makeText(task.activity, "提交成功", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();

		task.activity.finish();
	}
}
