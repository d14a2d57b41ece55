/*
 * Scales an image that has finished loading to the activity's imageWidth, keeping its aspect
 * ratio, and puts it into the target ImageView.
 */
package com.pellevel.honeycomb.activity.shop;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.utils.ImageLoadCallback;

class AgoImageCallback implements ImageLoadCallback {
    final ShopAgoRecommendActivity activity;
    AgoImageCallback(final ShopAgoRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLoaded(String url, Drawable cacheDrawable, ImageView imageView) {
        // A null drawable, or an intrinsic width of 0 or -1 (no intrinsic size), leaves the view
        // unchanged and avoids dividing by zero. Example: a 400x300 image with imageWidth 200
        // becomes 200x150. The cast assumes a BitmapDrawable.
        if(cacheDrawable != null && cacheDrawable.getIntrinsicWidth() != 0 && cacheDrawable.getIntrinsicWidth() != -1) {
            imageView.setImageBitmap(Bitmap.createScaledBitmap(((BitmapDrawable)cacheDrawable).getBitmap(),
                    activity.imageWidth,
                    cacheDrawable.getIntrinsicHeight() * activity.imageWidth / cacheDrawable.getIntrinsicWidth(), false));
        }
    }
}
