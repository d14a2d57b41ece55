/*
 * Places an asynchronously loaded drawable into the target ImageView. A null drawable leaves
 * whatever image the view already shows.
 */
package com.pellevel.honeycomb.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.utils.ImageLoadCallback;

class ImageSetCallback implements ImageLoadCallback {
    final UserInfoDisplayRunnable holder;

    ImageSetCallback(UserInfoDisplayRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(String imageUrl, Drawable drawable, ImageView imageView) {
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
    }
}
