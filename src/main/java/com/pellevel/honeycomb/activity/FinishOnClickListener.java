/*
 * Finishes the given ImageDetailActivity whenever the view this listener is attached to is
 * clicked.
 */
package com.pellevel.honeycomb.activity;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
	final ImageDetailActivity activity;

	FinishOnClickListener(ImageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
