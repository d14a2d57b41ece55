/*
 * Late-result handler for the header image requested by ShopPictureLoader: a drawable that holds a
 * bitmap is shown, and anything else falls back to img_def_medium.
 */
package com.pellevel.honeycomb.activity.shop;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.ImageLoadCallback;

class ShopPictureCallback implements ImageLoadCallback {
	final ShopPictureLoader parent;

	ShopPictureCallback(ShopPictureLoader shopPictureLoader) {
		this.parent = shopPictureLoader;
	}

	@Override
	public void onImageLoaded(String url, Drawable cachedBitmap,
			ImageView iv) {
		// The drawable is treated as a BitmapDrawable to check its bitmap.
		if (cachedBitmap != null
				&& ((BitmapDrawable) cachedBitmap).getBitmap() != null) {
			iv.setImageDrawable(cachedBitmap);
		} else {
			iv.setImageResource(R.drawable.img_def_medium);
		}
	}
}
