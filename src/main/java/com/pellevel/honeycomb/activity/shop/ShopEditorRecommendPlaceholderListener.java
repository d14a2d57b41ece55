/*
 * Image callback that shows the loaded drawable, or the shop_default_head resource when the load
 * produced nothing, so the view is filled after every load.
 */
package com.pellevel.honeycomb.activity.shop;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.ImageLoadCallback;

class ShopEditorRecommendPlaceholderListener implements ImageLoadCallback {

    final ShopEditorRecommendDetailActivity activity;

    ShopEditorRecommendPlaceholderListener(ShopEditorRecommendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLoaded(String url, Drawable drawable, ImageView imageView) {
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageResource(R.drawable.shop_default_head);
        }
    }
}
