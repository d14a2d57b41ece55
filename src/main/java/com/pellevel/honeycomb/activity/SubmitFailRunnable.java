/*
 * Shows a short 提交失败 (submit failed) toast on the feedback activity; SuggestionSubmitTask posts it
 * for an ApiException.
 */
package com.pellevel.honeycomb.activity;

import android.widget.Toast;

class SubmitFailRunnable implements Runnable {

	final SuggestionSubmitTask parent;

	SubmitFailRunnable(final SuggestionSubmitTask parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		Toast.makeText(parent.activity, "提交失败", Toast.LENGTH_SHORT).show();
	}
	
}
