/*
 * Runs on the thread that called ImageLoader.startDownload. Hands one downloaded drawable to every
 * callback queued for its url in pendingCallbacks, removing the entry under the map's lock so that
 * later requests start a new download.
 */
package com.pellevel.honeycomb.utils;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.List;

class ImageCallbackHandler extends Handler {
    final ImageLoader loader;
    private final String url;

    ImageCallbackHandler(ImageLoader il, String u) {
        this.loader = il;
        this.url = u;
    }

    @Override
    public void handleMessage(Message message) {
        Drawable realDrawable = (Drawable) message.obj;
        // Repeats while the url is still pending, which happens when a new request registered it
        // after the removal; those callbacks receive the same drawable.
        do {
            synchronized (loader.pendingCallbacks) {
                List cbList = (List) ((SoftReference) loader.pendingCallbacks.get(url)).get();
                loader.pendingCallbacks.remove(url);

                if (cbList != null) {
                    for (Iterator itor = cbList.iterator(); itor.hasNext(); ) {
                        Pair callbackImageView = (Pair) itor.next();
                        ((ImageLoadCallback) callbackImageView.first).onImageLoaded(url, realDrawable, (ImageView) callbackImageView.second);

                    }
                }
            }
        } while (loader.pendingCallbacks.containsKey(url));
    }
}
