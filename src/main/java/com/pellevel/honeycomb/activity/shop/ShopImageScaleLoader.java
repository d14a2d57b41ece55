/*
 * Image-load callback that scales a loaded BitmapDrawable to the screen width, keeping its aspect
 * ratio, and shows it in the target ImageView.
 */
package com.pellevel.honeycomb.activity.shop;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.utils.ImageLoadCallback;

final class ShopImageScaleLoader implements ImageLoadCallback {
    @Override
    public void onImageLoaded(final String url, Drawable drawable, final ImageView imageView) {
        // Nothing is shown for a missing drawable or one with no usable intrinsic width, which
        // also keeps the division below away from zero.
        if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicWidth() == -1) {
            return;
        }
        int displayWidth = owner.task.activity.screenWidth ;
        // Multiplying before dividing keeps integer precision: a 400x300 image on a 1080-wide
        // screen gives 300*1080/400 = 810.
        int displayHeight = drawable.getIntrinsicHeight() * displayWidth
                / drawable.getIntrinsicWidth();
        Bitmap bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) drawable)
                .getBitmap(), displayWidth, displayHeight, false);
        imageView.setImageBitmap(bitmap);
    }

    ShopImageScaleLoader(ShopEditorHeaderRunnable owner) {
        this.owner = owner;
    }

    final ShopEditorHeaderRunnable owner;
}
