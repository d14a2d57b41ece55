/*
 * Replaces the drawable the loader set with its bitmap scaled by the view, so the image fits the
 * view's width.
 */
package com.pellevel.honeycomb.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.utils.ImageLoadListener;

/**
 * Shows the loaded image scaled to the view's region width.
 */
class ImageLoadSuccessListener implements ImageLoadListener {
	final AutoZoomSmallImageView view;

	ImageLoadSuccessListener(AutoZoomSmallImageView view) {
		this.view = view;
	}

	@Override
	public void onImageLoaded(String url, Drawable drawable, ImageView imageView) {
		// The cast relies on the loader handing onLoaded a BitmapDrawable; a null scale result
		// leaves the view as it is.
		Bitmap scaled = view.scaleBitmap(((BitmapDrawable) drawable).getBitmap());
		if (scaled != null) {
			imageView.setImageBitmap(scaled);
		}
	}
}
