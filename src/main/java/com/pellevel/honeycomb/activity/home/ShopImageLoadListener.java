/*
 * Shows a loaded shop image in its ImageView, falling back to the default image only when the
 * drawable is null, without any size check.
 */
package com.pellevel.honeycomb.activity.home;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.ImageLoadCallback;

class ShopImageLoadListener implements ImageLoadCallback {
    final HomeFollowShopListActivity activity;

    ShopImageLoadListener(HomeFollowShopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLoaded(String url, Drawable drawable, ImageView iv) {
        if (drawable != null)
            iv.setImageDrawable(drawable);
        else
            iv.setImageResource(R.drawable.default_img);
    }
}
