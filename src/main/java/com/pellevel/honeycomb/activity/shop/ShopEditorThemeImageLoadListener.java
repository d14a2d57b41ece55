/*
 * Fills the theme header once its picture arrives and scales it to the screen width at its own
 * aspect ratio. Only a drawable with a real width is used. A null drawable, or a width of 0 or -1,
 * leaves the header as the renderer set it, with no placeholder.
 */
package com.pellevel.honeycomb.activity.shop;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.utils.ImageLoadCallback;

class ShopEditorThemeImageLoadListener implements ImageLoadCallback {

    final ShopEditorRecommendListRenderer owner;

    ShopEditorThemeImageLoadListener(ShopEditorRecommendListRenderer outerInstance) {
        owner = outerInstance;
    }

    @Override
    public void onImageLoaded(String url, Drawable drawable, final ImageView imageView) {
        if (drawable != null && drawable.getIntrinsicWidth() != 0 && drawable.getIntrinsicWidth() != -1) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

            // For example, a 500x250 picture on a 1080-wide screen becomes 1080x540.
            Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, this.owner.owner.activity.screenWidth,
                    this.owner.owner.activity.screenWidth * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth(), false);

            imageView.setImageBitmap(newBitmap);
        }
    }
}
