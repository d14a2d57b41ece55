/*
 * Image callback for the recommend screen that shows the loaded drawable, or the default shop logo
 * when loading produced none, so the ImageView is always given an image.
 */
package com.pellevel.honeycomb.activity.shop;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.ImageLoadCallback;

final class ShopRecommendImageLoader implements ImageLoadCallback {
    @Override
    public void onImageLoaded(String url, Drawable drawable, ImageView imageView) {
        if (drawable != null){
        	imageView.setImageDrawable(drawable);
		}else{
			imageView.setImageResource(R.drawable.default_shop_logo);
		}
    }

    ShopRecommendImageLoader(ShopRecommendActivity activity) {
        this.activity = activity;
    }

    final ShopRecommendActivity activity;
}
