/*
 * Image-load listener that shows an arrived drawable in its target view with a shadow added by
 * BitmapUtils.addShadow.
 */
package com.pellevel.honeycomb.activity.shop;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.utils.BitmapUtils;
import com.pellevel.honeycomb.utils.ImageLoadListener;

final class DetailImageLoadCallback implements ImageLoadListener {
	final ShopDetailNewActivity activity;

    DetailImageLoadCallback(ShopDetailNewActivity shopDetailNewActivity) {
        activity = shopDetailNewActivity;
    }

    @Override
    public void onImageLoaded(String url, Drawable drawable, ImageView view) {
        if (drawable != null) {
            // The cast requires the loader to deliver a BitmapDrawable; any other Drawable type
            // throws ClassCastException here. A null drawable leaves the view as it was.
            view.setImageBitmap(BitmapUtils.addShadow(((BitmapDrawable) drawable).getBitmap()));
        }
    }
}
