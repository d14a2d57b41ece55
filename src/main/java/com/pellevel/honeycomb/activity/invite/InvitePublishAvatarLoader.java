/*
 * Image callback that puts a loaded avatar into its view, falling back to bg_photo2 when nothing
 * usable arrived. The view must be a TestImageView, or the cast fails.
 */
package com.pellevel.honeycomb.activity.invite;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.ImageLoadCallback;
import com.pellevel.honeycomb.widget.TestImageView;

class InvitePublishAvatarLoader implements ImageLoadCallback {
	final InvitePublishSelectPersonNewActivity owner;
	InvitePublishAvatarLoader(InvitePublishSelectPersonNewActivity owner) {
		this.owner = owner;
	}
	@Override
	public void onImageLoaded(String imageUrl, Drawable imageDrawable, ImageView view) {
		// getIntrinsicHeight returns -1 for drawables without an intrinsic size, so null, -1 and 0
		// all count as no image. The width is not checked.
		if (imageDrawable == null || imageDrawable.getIntrinsicHeight() == -1 || imageDrawable.getIntrinsicHeight() == 0) {
			((TestImageView) view).setImageResource(R.drawable.bg_photo2);
		} else {
			((TestImageView) view).setImageDrawable(imageDrawable);
		}
	}
}
