/*
 * Shows a loaded image in a fans list row: any non-null drawable is set as is, and null falls back
 * to the default user picture.
 */
package com.pellevel.honeycomb.activity.home;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.ImageLoadCallback;

class FansImageLoadCallback implements ImageLoadCallback{
	final HomeFansListActivity activity;

	FansImageLoadCallback(HomeFansListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageLoaded(String imageUrl, Drawable drawable, ImageView imageView) {
        // Unlike ImageLoadCallback, this does not check intrinsic size, so a drawable with no
        // intrinsic height is still shown.
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageResource(R.drawable.default_user_image);
        }
	}
}
