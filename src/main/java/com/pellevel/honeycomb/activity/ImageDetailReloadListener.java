/*
 * Click handler on the original-image screen that calls saveImageToSdCard. The clicked view is
 * ignored.
 */
package com.pellevel.honeycomb.activity;

import android.view.View;

class ImageDetailReloadListener implements
		View.OnClickListener {
	
	final ImageDetailOriginalActivity owner;
	
	ImageDetailReloadListener(ImageDetailOriginalActivity owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		
		owner.saveImageToSdCard();
	}
	
}
