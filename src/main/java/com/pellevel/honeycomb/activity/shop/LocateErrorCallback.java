package com.pellevel.honeycomb.activity.shop;

import android.widget.Button;
import android.widget.TextView;

import com.pellevel.honeycomb.R;

/**
 * Location callback whose a() checks the code returned by d(). For the listed codes it turns the
 * empty view into a retry prompt. Any other code stores the coordinates and reloads the first
 * page.
 */
class LocateErrorCallback implements com.baidu.location.c {

	final ShopListActivity activity;

	LocateErrorCallback(ShopListActivity activity) {
		this.activity = activity;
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
			// The empty view's title and button are relabelled, and the button gets the activity's
			// click listener so a press can start another attempt.
			TextView hintText = (TextView) activity.emptyView
					.findViewById(R.id.emptyTitle);
			hintText.setText("定位失败了，请稍后尝试");
			Button retryButton = (Button) activity.emptyView
					.findViewById(R.id.emptyAdd);
			retryButton.setText("重新定位");
			((Button) activity.emptyView.findViewById(R.id.emptyAdd))
					.setOnClickListener(activity.clickListener);
			activity.updateEmptyState();
			activity.showProgressView();
			break;
		default:
			// Coordinates are stored before loadFirst because getPageList reads activity.latitude
			// and activity.longitude for the query.
			activity.latitude = location.b();
			activity.longitude = location.a();
			activity.shopLoader.loadFirst();
			break;
		}
		// Both branches end here, so c(this) and d() run whatever d() returned.
		activity.locationClient.c(this);
		activity.locationClient.d();
	}

	/**
	 * b() does nothing.
	 */
	@Override
	public void b(com.baidu.location.a_2 location) {

	}

}
