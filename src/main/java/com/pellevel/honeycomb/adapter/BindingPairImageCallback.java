/*
 * Completes image loads started by BindingAdapter.loadPairImage. A null drawable leaves the view
 * showing the fallback resource or blank state that loadPairImage chose.
 */
package com.pellevel.honeycomb.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.utils.ImageLoadListener;

class BindingPairImageCallback implements ImageLoadListener {

    final BindingAdapter adapter;

    BindingPairImageCallback(final BindingAdapter theAdapter){
        adapter = theAdapter;
    }

    @Override
    public void onImageLoaded(String url, Drawable drawable, ImageView imageView) {
      if (drawable != null) {
          imageView.setImageDrawable(drawable);
      }

    }

}
