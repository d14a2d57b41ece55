/*
 * Passes a bitmap through unchanged while signalling progress: process calls showProgressView on
 * the owning ImageDetailActivity, prints the bitmap to standard output and returns the same
 * instance.
 */
package com.pellevel.honeycomb.activity;

import android.graphics.Bitmap;

import com.pellevel.honeycomb.utils.image.BitmapProcessor;

class BitmapLogger implements BitmapProcessor {
	final ImageDetailActivity activity;

	BitmapLogger(ImageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public Bitmap process(Bitmap bitmap) {
		activity.showProgressView();
		System.out.println("bitmap = " + bitmap);
		return bitmap;
	}
}
