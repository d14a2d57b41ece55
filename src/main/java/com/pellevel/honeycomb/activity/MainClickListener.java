package com.pellevel.honeycomb.activity;

import android.view.View;

/**
 * 点击事件Listener
 * 
 */
class MainClickListener implements View.OnClickListener {

	final MainActivity owner;

	MainClickListener(MainActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Every view using this listener goes to the same initClient.
		owner.initClient();
	}

}
