/*
 * Runs when the loader hands over the banner bitmap: it attaches a BannerClickListener for the
 * stored position and returns the bitmap unchanged, so a banner becomes clickable only after its
 * image has been processed.
 */
package com.pellevel.honeycomb.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.pellevel.honeycomb.utils.image.BitmapProcessor;

class BannerBitmapCallback implements BitmapProcessor {

    private final ImageView imageView;
    final BannerImageTask task;
    private final int position;
    BannerBitmapCallback(final BannerImageTask theTask, final ImageView theImageView, final int thePosition) {
        task = theTask;
        imageView = theImageView;
        position = thePosition;
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        imageView.setOnClickListener(new BannerClickListener(this,position));
        return bitmap;
    }
}
