/*
 * Listener passed to ImageCache for each thumbnail in ShopDetailUpdater: an arriving drawable is
 * set on its ImageView, while a null one leaves the view as ShopDetailUpdater left it.
 */
package com.pellevel.honeycomb.activity.shop;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.utils.ImageLoadListener;

class ItemThumbnailCallback implements ImageLoadListener {
	final ShopDetailUpdater parent;

	ItemThumbnailCallback(ShopDetailUpdater shopDetailUpdater) {
		this.parent = shopDetailUpdater;
	}

	@Override
	public void onImageLoaded(String url, Drawable cachedBitmap,
			ImageView imageView) {
		if (cachedBitmap != null) {
			imageView.setImageDrawable(cachedBitmap);
		}
	}
}
