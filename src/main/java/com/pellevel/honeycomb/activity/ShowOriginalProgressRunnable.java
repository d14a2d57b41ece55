/*
 * Shows the progress_layout of an ImageDetailOriginalActivity, the counterpart of
 * HideOriginalProgressRunnable. It must run on the UI thread.
 */
package com.pellevel.honeycomb.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.pellevel.honeycomb.R;

class ShowOriginalProgressRunnable implements Runnable {
	
	final ImageDetailOriginalActivity owner;
	
	ShowOriginalProgressRunnable(ImageDetailOriginalActivity owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		LinearLayout progressLayout = (LinearLayout) owner.findViewById(R.id.progress_layout);
		progressLayout.setVisibility(View.VISIBLE);
	}

}
