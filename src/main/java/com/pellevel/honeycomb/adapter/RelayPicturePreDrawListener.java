/*
 * One-time pre-draw hook: it stores the view's laid-out width in imageRegion, unregisters itself,
 * then loads the forwarded post's picture. The blog's relay blog must be non-null when this runs.
 * Returning false cancels this draw pass.
 */
package com.pellevel.honeycomb.adapter;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.pellevel.honeycomb.widget.AutoZoomSmallImageView;

class RelayPicturePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	private final ImageView imageView;
	final BlogDetailAdapter adapter;

	RelayPicturePreDrawListener(BlogDetailAdapter pViewTreeObserver,
			ImageView paramImageView) {
		this.adapter = pViewTreeObserver;
		this.imageView = paramImageView;
	}

	@Override
	public boolean onPreDraw() {
		this.adapter.imageRegion = this.imageView.getWidth();
		((AutoZoomSmallImageView) this.imageView).setRegion(adapter.imageRegion);
		this.imageView.getViewTreeObserver().removeOnPreDrawListener(this);
		String str = this.adapter.blog.getRelayBlog().getPictureUrl();
		((AutoZoomSmallImageView) this.imageView).setImageUrl(str);
		return false;
	}
}
