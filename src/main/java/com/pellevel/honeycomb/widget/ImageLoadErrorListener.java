package com.pellevel.honeycomb.widget;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.pellevel.honeycomb.utils.ImageLoadListener;

/**
 * An image that cannot be had is hidden, as an empty URL is.
 */
class ImageLoadErrorListener implements ImageLoadListener {
	final AutoZoomSmallImageView view;

	ImageLoadErrorListener(AutoZoomSmallImageView view) {
		this.view = view;
	}

	@Override
	public void onImageLoaded(String url, Drawable drawable, ImageView imageView) {
		view.setVisibility(View.GONE);
	}
}
