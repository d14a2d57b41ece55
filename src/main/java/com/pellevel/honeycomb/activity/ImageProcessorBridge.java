/*
 * Bitmap processing step for the user info display: each Bitmap is passed through
 * BitmapIoUtils.maskHexagon, and that method's result is returned in its place.
 */
package com.pellevel.honeycomb.activity;

import android.graphics.Bitmap;

import com.pellevel.honeycomb.utils.BitmapIoUtils;
import com.pellevel.honeycomb.utils.image.BitmapProcessor;

class ImageProcessorBridge implements BitmapProcessor {
    final UserInfoDisplayRunnable holder;

    ImageProcessorBridge(UserInfoDisplayRunnable holder) {
        this.holder = holder;
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        return BitmapIoUtils.maskHexagon(bitmap);
    }
}
