/*
 * Downloads one image on its own thread through ImageCache and stores it on disk unless its url is
 * already in the memory cache. It then caches a soft reference and posts the drawable to the
 * handler, so the listener runs on that handler's thread.
 */
package com.pellevel.honeycomb.utils;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

class DownloadThread extends Thread {
    final ImageCache imageCache;
    private final String url;
    private final Handler handler;

    DownloadThread(ImageCache ic, String u, Handler h) {
        this.imageCache = ic;
        this.url = u;
        this.handler = h;
    }

    @Override
    public void run() {
        Message message;
        Drawable drawable = imageCache.downloadDrawable(url);

        if(!imageCache.cache.containsKey(url)) {
            imageCache.saveDrawable((BitmapDrawable)drawable, url);
        }

        imageCache.cache.put(url, new SoftReference<Drawable>(drawable));
        message = handler.obtainMessage();
        message.obj = drawable;
        handler.sendMessage(message);
    }
}
