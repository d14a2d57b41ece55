/*
 * Image load callback that makes the loaded drawable the background of the publish_map layout and
 * then hides the image view that asked for it.
 */
package com.pellevel.honeycomb.activity.invite;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.ImageLoadListener;

class InvitePublishBackgroundLoadListener implements
		ImageLoadListener {

	final InvitePublishActivity activity;

	InvitePublishBackgroundLoadListener(InvitePublishActivity invitepublishactivity) {
		activity = invitepublishactivity;
	}

	@Override
	public void onImageLoaded(String s, Drawable drawable, ImageView imageview) {
		if (drawable != null) {
			((RelativeLayout) activity
					.findViewById(R.id.publish_map)).setBackgroundDrawable(drawable);
			// INVISIBLE keeps the view's space in the layout. On a null drawable neither step
			// runs, so the image view stays visible.
			imageview.setVisibility(View.INVISIBLE);
		}
	}
}
