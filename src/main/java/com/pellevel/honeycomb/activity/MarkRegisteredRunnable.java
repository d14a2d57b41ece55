/*
 * UI-thread step of QueryRegistrationTask when an account is bound: it relabels the bind button
 * with remove_sina and records bound as true on the activity.
 */
package com.pellevel.honeycomb.activity;

import android.widget.Button;

import com.pellevel.honeycomb.R;

class MarkRegisteredRunnable implements Runnable {
	final QueryRegistrationTask task;

	MarkRegisteredRunnable(final QueryRegistrationTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		((Button)task.activity.findViewById(R.id.btn_remove_bind))
				.setText(R.string.remove_sina);
		task.activity.bound = true;
	}
}
