/*
 * Waits for the offer picture's first layout, stores its measured width on the adapter, and then
 * loads the offer picture at that width.
 */
package com.pellevel.honeycomb.adapter;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.pellevel.honeycomb.widget.AutoZoomSmallImageView;

class ImagePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final BlogDetailAdapter2 adapter;
    private final ImageView imageView;

    ImagePreDrawListener(BlogDetailAdapter2 adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public boolean onPreDraw() {
        // Stores the width on the adapter, so offer cards built later skip this listener.
        this.adapter.imageWidth = this.imageView.getWidth();
        ((AutoZoomSmallImageView)this.imageView).setRegion(this.adapter.imageWidth);
        // Removes itself first, so the load runs only once and not before every draw.
        this.imageView.getViewTreeObserver().removeOnPreDrawListener(this);
        ((AutoZoomSmallImageView)this.imageView).setImageUrl(this.adapter.activityBean.getPictureUrl());
        // Returning false cancels this draw pass; the next pass draws with the region already set.
        return false;
    }
}
