/*
 * Sets the shop picture once the async loader finishes, rounded to a corner radius of 30, or the
 * rounded default shop image when loading fails.
 */
package com.pellevel.honeycomb.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.BitmapUtils;
import com.pellevel.honeycomb.utils.ImageLoadCallback;

class ShopImageCallback implements ImageLoadCallback {
    final BlogDetailAdapter2 adapter;

    ShopImageCallback(BlogDetailAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(String url, Drawable drawable, ImageView imageView) {
        if(drawable != null) {
            // Uses the same radius of 30 as the fallback images in createShopView, so loaded and
            // default pictures match.
            Drawable rounded = BitmapUtils.roundDrawableCorners(drawable, 30);
            imageView.setImageDrawable(rounded);
        } else {
            imageView.setImageDrawable(BitmapUtils.loadRoundedDrawable(this.adapter.context, R.drawable.shop_default_picture, 30));
        }

    }
}
