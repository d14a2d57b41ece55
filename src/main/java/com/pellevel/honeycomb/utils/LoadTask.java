/*
 * Runs one image download on ImageLoader's pool and merges duplicate requests. The first task for
 * a url registers its callback in pendingCallbacks and downloads; a later task for the same url
 * only adds its callback and returns. Example: requests A then B for one url give the list [A, B]
 * and one download, and A's handler fires both callbacks.
 */
package com.pellevel.honeycomb.utils;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

class LoadTask implements Runnable {

    final ImageLoader loader;
    private final String url;
    private final ImageLoadCallback callback;
    private final ImageView imageView;
    private final String suffix;
    private final Handler handler;

    LoadTask(ImageLoader il, String u, ImageLoadCallback cb, ImageView iv, String s,
             Handler h) {
        this.loader = il;
        this.url = u;
        this.callback = cb;
        this.imageView = iv;
        this.suffix = s;
        this.handler = h;
    }

    @Override
    public void run() {
        synchronized (loader.pendingCallbacks) {
            if (loader.pendingCallbacks.containsKey(url)) {
                List cbList = (List) ((SoftReference) loader.pendingCallbacks.get(url)).get();
                // The soft list may have been cleared; a fresh list then holds only this callback.
                if (cbList == null) {
                    cbList = new ArrayList();
                }
                cbList.add(new Pair(callback, imageView));
                loader.pendingCallbacks.put(url, new SoftReference(cbList));
                return;
            }

            List cbList = new ArrayList();
            cbList.add(new Pair(callback, imageView));
            loader.pendingCallbacks.put(url, new SoftReference(cbList));
        }

        Drawable drawable = loader.downloadBitmap(url);

        // Cache and disk are written before the message is sent, so callbacks find the image
        // already stored.
        loader.cache.put(url, new SoftReference<Drawable>(drawable));
        loader.saveToDisk((BitmapDrawable) drawable, url, suffix);

        Message message;
        message = handler.obtainMessage();
        message.obj = drawable;
        handler.sendMessage(message);
    }
}
