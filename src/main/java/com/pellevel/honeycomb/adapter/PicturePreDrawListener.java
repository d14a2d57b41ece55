/*
 * One-time pre-draw hook: it stores the image view's laid-out width in imageRegion, passes it to
 * the view, unregisters itself, then loads the post picture. Returning false cancels this draw
 * pass.
 */
package com.pellevel.honeycomb.adapter;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.pellevel.honeycomb.widget.AutoZoomSmallImageView;

class PicturePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	private final ImageView imageView;
	final BlogDetailAdapter adapter;

	PicturePreDrawListener(BlogDetailAdapter paramBlogDetailAdapter,
			ImageView paramImageView) {
		this.adapter = paramBlogDetailAdapter;
		this.imageView = paramImageView;
	}

	@Override
	public boolean onPreDraw() {
		this.adapter.imageRegion = this.imageView.getWidth();
		((AutoZoomSmallImageView) this.imageView).setRegion(adapter.imageRegion);
		this.imageView.getViewTreeObserver().removeOnPreDrawListener(this);
		((AutoZoomSmallImageView) this.imageView)
				.setImageUrl(this.adapter.blog.getPictureUrl());
		return false;
	}
}
