/*
 * Image callback for the recommend detail screen. It scales the loaded picture to the full screen
 * width and keeps its aspect ratio. When the drawable is null or has no usable width (0, or -1 for
 * no intrinsic size), the help_default_pic resource is scaled the same way instead. In both cases
 * a new scaled bitmap is set on the target view.
 */
package com.pellevel.honeycomb.activity.shop;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.ImageLoadListener;

class ShopEditorRecommendImageLoadListener implements ImageLoadListener {

    final ShopEditorRecommendDetailActivity activity;

    ShopEditorRecommendImageLoadListener(ShopEditorRecommendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLoaded(String url, Drawable drawable, final ImageView imageView) {
        Bitmap newBitmap = null;

        if (drawable == null || drawable.getIntrinsicWidth() == 0
                || drawable.getIntrinsicWidth() == -1) {
            drawable = this.activity.getResources().getDrawable(R.drawable.help_default_pic);

            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

            // Height is screenWidth * intrinsicHeight / intrinsicWidth in integer math, so a
            // 400x300 picture on a 1080-wide screen becomes 1080x810.
            newBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    this.activity.screenWidth,
                    this.activity.screenWidth
                            * ((BitmapDrawable) this.activity.getResources().getDrawable(R.drawable.help_default_pic)).getIntrinsicHeight()
                            / ((BitmapDrawable) this.activity.getResources().getDrawable(R.drawable.help_default_pic)).getIntrinsicWidth(),
                    false);

            imageView.setImageBitmap(newBitmap);
        } else {
            // The cast expects the loader to deliver a BitmapDrawable; any other drawable type
            // throws ClassCastException.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

            newBitmap = Bitmap.createScaledBitmap(bitmap, this.activity.screenWidth,
                    this.activity.screenWidth * drawable.getIntrinsicHeight()
                            / drawable.getIntrinsicWidth(), false);

            imageView.setImageBitmap(newBitmap);
        }
    }
}
