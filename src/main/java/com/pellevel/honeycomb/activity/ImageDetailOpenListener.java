/*
 * Click handler that opens ImageDetailOriginalActivity with the status-bar height as "bartop" and
 * the owner's imageUrl as "url". The intent it builds is kept in owner.intent.
 */
package com.pellevel.honeycomb.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ImageDetailOpenListener implements View.OnClickListener {
	
	final ImageDetailActivity owner;
	
	ImageDetailOpenListener(ImageDetailActivity owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.intent = new Intent();
		owner.intent.setClass(owner, ImageDetailOriginalActivity.class);
		
		// The height is measured from the current window at click time.
		int statusBarHeight = owner.getStatusBarHeight((Activity) owner);
		owner.intent.putExtra("bartop", statusBarHeight);
		owner.intent.putExtra("url", owner.imageUrl);
		owner.startActivity(owner.intent);
	}
}
