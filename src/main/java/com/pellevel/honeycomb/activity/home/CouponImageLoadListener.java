/*
 * Image-load callback for coupon pictures that shows the loaded drawable in its ImageView, or the
 * default image when nothing usable arrived.
 */
package com.pellevel.honeycomb.activity.home;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.ImageLoadListener;

class CouponImageLoadListener implements ImageLoadListener {
    final HomeMyAccountDetailActivity activity;

    CouponImageLoadListener(HomeMyAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLoaded(String url, Drawable drawable, ImageView iv) {
        // Android reports -1 when a drawable has no intrinsic height; that case and a zero height
        // get the placeholder, like a null drawable.
        if (drawable != null
                && drawable.getIntrinsicHeight() != -1
                && drawable.getIntrinsicHeight() != 0) {
            iv.setImageDrawable(drawable);
        } else {
            iv.setImageResource(R.drawable.default_img);
        }
    }
}
