/*
 * Shows the view's image full screen in a popup over a black background. The popup starts with the
 * small drawable and then takes the full image from the loader, and a tap on it dismisses it.
 */
package com.pellevel.honeycomb.widget;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.pellevel.honeycomb.utils.ImageLoader;

/**
 * A tap on the small image opens the full image over the screen; a tap on that closes it.
 */
class ImageClickListener implements View.OnClickListener {
	final AutoZoomSmallImageView view;

	ImageClickListener(AutoZoomSmallImageView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		// Without an image URL a tap opens nothing.
		if (TextUtils.isEmpty(view.imageUrl)) {
			return;
		}
		ImageView fullImage = new ImageView(view.context);
		fullImage.setBackgroundColor(0xFF000000);
		// The small image shows until the full one is in.
		fullImage.setImageDrawable(view.getDrawable());
		Drawable full = ImageLoader.getInstance().loadNormalImage(
				"http://www.app-host.example:8099/files" + view.imageUrl, fullImage,
				new com.pellevel.honeycomb.utils.ImageLoadCallback() {
					@Override
					public void onImageLoaded(String url, Drawable drawable, ImageView imageView) {
						if (drawable != null) {
							imageView.setImageDrawable(drawable);
						}
					}
				});
		// A drawable returned at once replaces the small image straight away; otherwise the
		// callback sets the image when it arrives.
		if (full != null) {
			fullImage.setImageDrawable(full);
		}
		view.popup = new PopupWindow(fullImage, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		fullImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View image) {
				view.popup.dismiss();
			}
		});
		// Gravity 0 at offset 0,0 puts the full-screen popup over the tapped view's window.
		view.popup.showAtLocation(v, 0, 0, 0);
	}
}
