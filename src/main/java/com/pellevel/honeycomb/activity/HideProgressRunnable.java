/*
 * Run on the UI thread by hideLoadingIndicator(true), it sets the h_progress panel to GONE so the
 * panel takes no layout space. ShowProgressRunnable is its counterpart.
 */
package com.pellevel.honeycomb.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.pellevel.honeycomb.R;

class HideProgressRunnable implements Runnable {
	final BaseHoneycombActivity activity;
	
	HideProgressRunnable(final BaseHoneycombActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		LinearLayout progressLayout = (LinearLayout) activity.findViewById(R.id.h_progress);
		progressLayout.setVisibility(View.GONE);
	}
}
