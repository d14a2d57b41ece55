/*
 * Image-load listener for BindShopViewsRunnable's thumbnails. A drawable that arrives is set on
 * its view, while a null result leaves the view unchanged, so a slot cleared earlier stays empty.
 */
package com.pellevel.honeycomb.activity.shop;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.utils.ImageLoadListener;

final class ImageLoadCallback implements ImageLoadListener {
    final BindShopViewsRunnable binder;

    ImageLoadCallback(BindShopViewsRunnable bindShopViewsRunnable) {
        binder = bindShopViewsRunnable;
    }

    @Override
    public void onImageLoaded(String url, Drawable drawable, ImageView view) {
        if (drawable != null) {
            view.setImageDrawable(drawable);
        }
    }
}
