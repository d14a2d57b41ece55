/*
 * Image load callback that puts the loaded drawable into the target view. A null drawable leaves
 * the view showing whatever image it already had.
 */
package com.pellevel.honeycomb.activity.invite;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.utils.ImageLoadListener;

class InvitePublishAvatarLoadListener implements
		ImageLoadListener {

	final InvitePublishActivity activity;

	InvitePublishAvatarLoadListener(InvitePublishActivity invitepublishactivity) {
		activity = invitepublishactivity;
	}

	@Override
	public void onImageLoaded(String s, Drawable drawable, ImageView imageview) {
		if (drawable != null) {
			imageview.setImageDrawable(drawable);
		}
	}
}
