/*
 * Called by ImageCache with the downloaded drawable for the requested url and view.
 */
package com.pellevel.honeycomb.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageLoadListener {
    public void onImageLoaded(String url, Drawable drawable, ImageView imageView);
}
