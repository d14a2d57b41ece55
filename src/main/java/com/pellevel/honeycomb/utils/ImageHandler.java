/*
 * Receives the drawable posted by DownloadThread and calls the ImageLoadListener on the thread
 * that created this handler, with the url and ImageView given at construction.
 */
package com.pellevel.honeycomb.utils;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class ImageHandler extends Handler {
    final ImageCache imageCache;
    private final ImageLoadListener callback;
    private final String url;
    private final ImageView imageView;

    ImageHandler(ImageCache ic, ImageLoadListener cb, String u, ImageView iv) {
        this.imageCache = ic;
        this.callback = cb;
        this.url = u;
        this.imageView = iv;
    }

    @Override
    public void handleMessage(Message message) {
        Drawable realDrawable = (Drawable) message.obj;
        callback.onImageLoaded(url, realDrawable, imageView);
    }
}
