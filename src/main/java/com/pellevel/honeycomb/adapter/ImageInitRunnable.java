/*
 * Sets up the thumbnail pipeline of a CustomerListAdapter when run: a ThumbnailLoader sized to
 * blog_thumbs_size, backed by a "blogthumbs" memory and disk cache. It writes the adapter's
 * pendingPosition, fallbackLoader and imageLoader fields, so those are unset until this has run.
 */
package com.pellevel.honeycomb.adapter;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.image.DiskCache;
import com.pellevel.honeycomb.utils.image.ImageCache;
import com.pellevel.honeycomb.utils.image.ThumbnailLoader;

class ImageInitRunnable implements Runnable {
    final CustomerListAdapter adapter;

    ImageInitRunnable(CustomerListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // pendingPosition receives the thumbnail size in pixels and then becomes the size passed
        // to ThumbnailLoader.
        this.adapter.pendingPosition = this.adapter.context.getResources().getDimensionPixelSize(R.dimen.blog_thumbs_size);
        DiskCache cacheParams = new DiskCache(this.adapter.context, "blogthumbs");
        cacheParams.diskCacheEnabled = true;
        cacheParams.setMemCacheSizePercent(this.adapter.context, 25.0F / 100.0F);
        this.adapter.fallbackLoader = new ImageCache(cacheParams);
        this.adapter.imageLoader = new ThumbnailLoader(this.adapter.context, this.adapter.pendingPosition);
        // Shows the default account image while a thumbnail loads, with no fade-in.
        this.adapter.imageLoader.setLoadingImage(R.drawable.app_default_account);
        this.adapter.imageLoader.setFadeIn(false);
        this.adapter.imageLoader.setImageCache(this.adapter.fallbackLoader);
    }
}
