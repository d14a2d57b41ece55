/*
 * Handles clicks on the hot-city buttons built by RegionButtonBuilder, whose tag holds a region
 * code rather than a list index, and returns that code and its name under the "cityid" and
 * "cityname" keys before the activity finishes.
 */
package com.pellevel.honeycomb.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class CityCodeClickListener implements View.OnClickListener {
	final RegionButtonBuilder builder;

	CityCodeClickListener(RegionButtonBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void onClick(View v) {
		int cityCode = (Integer) v.getTag();
		Intent intent = new Intent();
		intent.putExtra("cityid", cityCode);
		intent.putExtra("cityname", builder.callback.activity.locationHelper.getRegionName(cityCode));
		builder.callback.activity.setResult(Activity.RESULT_OK, intent);
		builder.callback.activity.finish();
	}
}
