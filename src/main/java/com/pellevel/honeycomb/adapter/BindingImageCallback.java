/*
 * Completes image loads started by BindingAdapter.loadImage by setting the drawable on the target
 * view. A null drawable leaves the view blank, as loadImage set it.
 */
package com.pellevel.honeycomb.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.utils.ImageLoadListener;

class BindingImageCallback implements ImageLoadListener {

    final BindingAdapter adapter;

    BindingImageCallback(final BindingAdapter theAdapter){
        adapter = theAdapter;
    }

    @Override
    public void onImageLoaded(String url, Drawable drawable, ImageView imageView) {
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }

    }

}
