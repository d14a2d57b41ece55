/*
 * Touch listener for BlogListActivity's popup that dismisses it with an animation when a touch
 * lands outside the image view's measured bounds. It always returns false, so it never consumes
 * the touch.
 */
package com.pellevel.honeycomb.activity.blog;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class PopupTouchListener implements View.OnTouchListener {
	final BlogListActivity activity;
	private final ImageView imageView;

	PopupTouchListener(BlogListActivity activity, ImageView paramImageView) {
		this.activity = activity;
		this.imageView = paramImageView;
	}

	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		// Example: for a 200x100 image, a touch at (150, 80) is inside and ignored, while a touch
		// at (150, 120) dismisses the popup.
		if ((paramMotionEvent.getX() >= 0.0F)
				&& (paramMotionEvent.getX() <= this.imageView.getMeasuredWidth())
				&& (paramMotionEvent.getY() >= 0.0F)
				&& (paramMotionEvent.getY() <= this.imageView
						.getMeasuredHeight()))
			return false;

		activity.dismissPopupAnimated(this.activity.sentPopup);
		return false;
	}
}
