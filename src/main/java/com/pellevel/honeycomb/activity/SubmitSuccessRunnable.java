/*
 * Shows a short 提交成功 (submitted) toast, then finishes the feedback activity; it is posted only
 * after the feedback call succeeds.
 */
package com.pellevel.honeycomb.activity;

import android.widget.Toast;

class SubmitSuccessRunnable implements Runnable {

	final SuggestionSubmitTask parent;

	SubmitSuccessRunnable(final SuggestionSubmitTask parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		Toast.makeText(parent.activity, "提交成功", Toast.LENGTH_SHORT).show();
		parent.activity.finish();
	}
	
}
