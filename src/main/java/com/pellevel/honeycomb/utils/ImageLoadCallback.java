/*
 * Called by ImageLoader when an image requested for imageView has been downloaded.
 */
package com.pellevel.honeycomb.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageLoadCallback {
    public void onImageLoaded(String url, Drawable drawable, ImageView imageView);
}
