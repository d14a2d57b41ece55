/*
 * Image callback for the goods detail screen. It sets the drawable when one arrived, and it calls
 * showProgressView even when none did.
 */
package com.pellevel.honeycomb.activity.shop;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.utils.ImageLoadListener;

class ShopGoodsImageLoadListener implements ImageLoadListener {

    final ShopGoodsDetailActivity activity;

    ShopGoodsImageLoadListener(ShopGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLoaded(String url, Drawable drawable, final ImageView imageView) {
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }

        this.activity.showProgressView();
    }
}
