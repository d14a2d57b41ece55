/*
 * Shows a short 提交失败 (submit failed) toast on the feedback activity; SuggestionSubmitTask posts it
 * for an IOException.
 */
package com.pellevel.honeycomb.activity;

import android.widget.Toast;

class SubmitFailToastRunnable implements Runnable {

	final SuggestionSubmitTask parent;

	SubmitFailToastRunnable(final SuggestionSubmitTask parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		Toast.makeText(parent.activity, "提交失败", Toast.LENGTH_SHORT).show();
	}
	
}
