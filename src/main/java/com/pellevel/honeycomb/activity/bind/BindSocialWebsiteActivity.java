/*
 * Entry screen for binding a social account. onCreate sets the title and makes the activity the
 * click listener of the bind_sina row, so the activity must implement View.OnClickListener through
 * its base class. That click opens BindSocialWebsiteWebActivity with request code 1, and other ids
 * are ignored.
 */
package com.pellevel.honeycomb.activity.bind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;

public class BindSocialWebsiteActivity extends BaseActionBarActivity {

	private final void setupListeners() {
		((LinearLayout) findViewById(R.id.bind_sina)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.bind_sina:
			intent = new Intent(this, BindSocialWebsiteWebActivity.class);
			startActivityForResult(intent, 1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarTitles("绑定社交网站", null);
		setupListeners();
	}
}
