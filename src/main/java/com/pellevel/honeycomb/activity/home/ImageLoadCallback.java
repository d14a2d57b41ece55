/*
 * Completes CustomerInfoBinder's picture load. A drawable with a real intrinsic height is shown,
 * while null or a height of 0 or -1 shows the default user picture.
 */
package com.pellevel.honeycomb.activity.home;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.ImageLoadListener;

class ImageLoadCallback implements ImageLoadListener {
    final CustomerInfoBinder binder;

    ImageLoadCallback(CustomerInfoBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onImageLoaded(String imageUrl, Drawable drawable, ImageView imageView) {
        // Checks height where CustomerInfoBinder checks width, for the same no-intrinsic-size
        // test.
        if (drawable != null && drawable.getIntrinsicHeight() != -1 && drawable.getIntrinsicHeight() != 0) {
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageResource(R.drawable.default_user_image);
        }
    }
}
