/*
 * Image-load callback that shows the loaded drawable, or the default button image when the load
 * yields null.
 */
package com.pellevel.honeycomb.activity.shop;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.ImageLoadCallback;

class ImageLoadListener implements ImageLoadCallback {

	final ShopListActivity activity;
	
	ImageLoadListener(ShopListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onImageLoaded(String url, Drawable drawable, ImageView view) {
		// Both branches set an image, so a view never keeps its previous picture after a failed
		// load.
		if (drawable != null) {
			view.setImageDrawable(drawable);
		} else {
			view.setImageResource(R.drawable.btn_defaultimage);
		}
	}
	
}
