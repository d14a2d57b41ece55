/*
 * Sets a customer photo in the gallery once the ImageCache finishes loading it.
 */
package com.pellevel.honeycomb.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.utils.ImageLoadListener;

class GalleryImageCallback implements ImageLoadListener {
    final GalleryAdapter adapter;

    GalleryImageCallback(GalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(String url, Drawable drawable, ImageView imageView) {
        // A failed load leaves the default image that getView set.
        if(drawable != null) {
            imageView.setImageDrawable(drawable);
        }

    }
}
