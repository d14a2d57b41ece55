/*
 * UI-thread half of showLoadingIndicator(true). It makes the h_progress panel visible, which must
 * exist in the activity's layout; HideProgressRunnable sets it back to GONE.
 */
package com.pellevel.honeycomb.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.pellevel.honeycomb.R;

class ShowProgressRunnable implements Runnable {
	final BaseHoneycombActivity activity;
	
	ShowProgressRunnable(final BaseHoneycombActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		LinearLayout progressLayout = (LinearLayout) activity.findViewById(R.id.h_progress);
		progressLayout.setVisibility(View.VISIBLE);
	}
}
