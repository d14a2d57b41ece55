package com.pellevel.honeycomb.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.pellevel.honeycomb.R;

class HideProgressRunnable implements Runnable {
	final BaseHoneycombActivity activity;
	
	HideProgressRunnable(final BaseHoneycombActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * The counterpart of ShowProgressRunnable; it hides h_progress on the UI thread.
	 */
	@Override
	public void run() {
		LinearLayout linearLayout1 = (LinearLayout) activity.findViewById(R.id.h_progress);
		linearLayout1.setVisibility(View.GONE);
	}
}
