/*
 * Follow-list image callback that shows the loaded drawable in the target ImageView, or the
 * default thumbnail when no drawable was produced.
 */
package com.pellevel.honeycomb.activity.home;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.ImageLoadCallback;

class FollowImageListener implements ImageLoadCallback {
	final HomeFollowListActivity activity;

	FollowImageListener(HomeFollowListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageLoaded(String position, Drawable drawable,
			ImageView imageView) {
		// A null drawable means nothing loaded, so the placeholder still gives the cell a picture.
		if (drawable != null) {
			imageView.setImageDrawable(drawable);
		} else {
			imageView.setImageResource(R.drawable.ic_default_thumbnail);
		}
	}
}
