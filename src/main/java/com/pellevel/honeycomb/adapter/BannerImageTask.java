/*
 * Runnable that BannerAdapter.getView posts to the UI thread; run starts the adapter's shared
 * image loader for one URL and view, attaching a BannerBitmapCallback, then invalidates the view
 * so it redraws.
 */
package com.pellevel.honeycomb.adapter;

import android.widget.ImageView;

class BannerImageTask implements Runnable {

    final BannerAdapter adapter;

    private final String url;
    private final ImageView imageView;
    private final int position;

    BannerImageTask(final BannerAdapter theAdapter, final String theUrl, final ImageView theImageView,final int thePosition) {
        adapter = theAdapter;
        url = theUrl;
        imageView = theImageView;
        position = thePosition;
    }

    @Override
    public void run() {
        adapter.imageLoader.loadImage(url, imageView,new BannerBitmapCallback(this,imageView,position));
        imageView.invalidate();
    }
}
