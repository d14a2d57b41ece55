package com.pellevel.honeycomb.activity.shop;

import android.widget.Button;
import android.widget.TextView;

import com.pellevel.honeycomb.R;

/**
 * Location callback handed to the client by LocateClickListener. It behaves like
 * LocateErrorCallback: for the listed d() codes it shows the retry prompt in the empty view, and
 * otherwise it stores a() as longitude and b() as latitude and reloads. It reaches the activity
 * through its parent listener.
 */
class LocateRetryListener implements com.baidu.location.c {

	final LocateClickListener parent;
	
	LocateRetryListener(LocateClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void a(com.baidu.location.a_2 location) {
		switch (location.d()) {
		// Location failed: offer a retry in the empty view
		case 62:
		case 63:
		case 162:
		case 163:
		case 164:
		case 165:
		case 166:
		case 167:
			TextView hintText = (TextView) parent.activity.emptyView.findViewById(R.id.emptyTitle);
			hintText.setText("定位失败了，请稍后尝试");
			Button retryButton = (Button) parent.activity.emptyView.findViewById(R.id.emptyAdd);
			retryButton.setText("重新定位");
			((Button) parent.activity.emptyView.findViewById(R.id.emptyAdd)).setOnClickListener(parent.activity.clickListener);
			// updateEmptyState refreshes the empty view after its texts change, and
			// showProgressView ends the loading view that LocateClickListener showed.
			parent.activity.updateEmptyState();
			parent.activity.showProgressView();
			break;
		default:
			parent.activity.longitude = location.a();
			parent.activity.latitude = location.b();
			parent.activity.shopLoader.loadFirst();
			break;
		}
		// Runs after either branch, so c(this) and d() are called on failure as well as success.
		parent.activity.locationClient.c(this);
		parent.activity.locationClient.d();
	}

	@Override
	public void b(com.baidu.location.a_2 location) {
		
	}
	
}
