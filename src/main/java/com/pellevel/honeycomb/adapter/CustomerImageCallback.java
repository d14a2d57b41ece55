/*
 * Frames avatars that finish loading after CustomerAdapter.getView, using the same 60 by 60, scale
 * 2.0 border settings and the adapter's context. A null drawable leaves the icon_head placeholder
 * in place.
 */
package com.pellevel.honeycomb.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.utils.BorderedBitmapBuilder;
import com.pellevel.honeycomb.utils.ImageLoadListener;

class CustomerImageCallback implements ImageLoadListener {

    final CustomerAdapter adapter;

    CustomerImageCallback(final CustomerAdapter theAdapter) {
        adapter = theAdapter;
    }

    @Override
    public void onImageLoaded(String url, Drawable drawable, ImageView imageView) {
        if (drawable != null) {
            BorderedBitmapBuilder borderBuilder = BorderedBitmapBuilder.getInstance();
            borderBuilder.setWidth(60).setHeight(60).setOffset(0xFF000000).setScale(2.0F)
                    .setContext(adapter.context);
            imageView.setImageDrawable(borderBuilder.decorate(drawable));
        }
    }

}
