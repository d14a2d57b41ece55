/*
 * Applies an asynchronously loaded image to its target ImageView, using the thumbnail placeholder
 * drawable when no image arrived.
 */
package com.pellevel.honeycomb.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;

class BlogImageLoadCallback implements com.pellevel.honeycomb.utils.ImageLoadCallback {
  final BlogListAdapter owner;

  BlogImageLoadCallback(BlogListAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onImageLoaded(final String url, final Drawable image,
      final ImageView view) {
    // A null drawable gets the placeholder so that a recycled view never keeps the previous row's
    // image.
    if (image != null) {
      view.setImageDrawable(image);
    } else {
      view.setImageResource(R.drawable.thumbnail_url);
    }
  }
}
