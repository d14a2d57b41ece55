package com.pellevel.honeycomb.widget;

import android.graphics.Bitmap;

import com.pellevel.honeycomb.utils.image.BitmapProcessor;

/**
 * Scales each loaded bitmap to the view's region width, keeping its aspect.
 */
class ImageLoadCallback implements BitmapProcessor {
	final AutoZoomSmallImageView imageView;

	ImageLoadCallback(AutoZoomSmallImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public Bitmap process(Bitmap bitmap) {
		// A failed load hands in null, which stays null.
		return bitmap == null ? null : imageView.scaleBitmap(bitmap);
	}
}
