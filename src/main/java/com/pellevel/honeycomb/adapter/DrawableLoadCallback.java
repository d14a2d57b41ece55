/*
 * Puts a reply-status avatar on its view once loaded, or the default discussion icon when the
 * drawable is null.
 */
package com.pellevel.honeycomb.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.ImageLoadCallback;

class DrawableLoadCallback implements ImageLoadCallback {
	final BlogDetailAdapter adapter;

	DrawableLoadCallback(BlogDetailAdapter paramBlogDetailAdapter) {
		adapter = paramBlogDetailAdapter;
	}

	@Override
	public void onImageLoaded(String imageUrl, Drawable drawable, ImageView view) {
		if (drawable != null) {
			view.setImageDrawable(drawable);
			return;
		} else {
			view.setImageResource(R.drawable.mydiscuss_default_icon);
		}
	}
}
