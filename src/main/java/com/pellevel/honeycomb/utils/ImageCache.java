/*
 * Single shared image cache keyed by url. loadDrawable looks first in a memory map of soft
 * references, then in disk storage under the "portrait" category. Otherwise it starts a
 * DownloadThread, whose ImageHandler later passes the image to the caller's ImageLoadListener. The
 * thread writes the result to the memory map and, unless the url is already cached, to disk, so
 * later requests skip the network.
 */
package com.pellevel.honeycomb.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedHashMap;

public class ImageCache {

    private static ImageCache instance;
    /**
     * Maps url to SoftReference<Drawable>; the garbage collector may clear entries, which
     * getCached and loadDrawable treat as a miss.
     */
    LinkedHashMap cache = new LinkedHashMap();

    public static ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    /**
     * Reads the response in 4096-byte chunks into memory and decodes it. On a malformed url or an
     * I/O error, the trace is printed and the result wraps a null bitmap rather than being null.
     */
    final Drawable downloadDrawable(String url) {
        URL aURL = null;
        Bitmap bitmap = null;
        try {
            aURL = new URL(url);

            if (url != null)
                aURL = new URL(url);
            HttpURLConnection httpConn = (HttpURLConnection) aURL.openConnection();

            URLConnection conn = aURL.openConnection();
            conn.setDoInput(true);

            InputStream is = conn.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();

            try {
                byte[] data = new byte[4096];
                int count;
                while ((count = is.read(data)) > 0) {
                    buffer.write(data, 0, count);
                }
            } finally {
                is.close();
            }

            byte[] buf = buffer.toByteArray();

            bitmap = BitmapFactory.decodeByteArray(buf, 0, buf.length);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        // Scales the drawable for the application's screen density.
        bitmapDrawable.setTargetDensity(MyApplication.getInstance().getResources().getDisplayMetrics());
        return bitmapDrawable;
    }

    public Drawable getCached(String url) {
        if (cache.containsKey(url)) {
            SoftReference softReference = (SoftReference) cache.get(url);
            if (softReference.get() != null) {
                return (Drawable) softReference.get();
            }
        }
        return null;
    }

    /**
     * Returns the drawable at once on a memory or disk hit; otherwise returns null, and the image
     * arrives later through imageCallback.
     */
    public Drawable loadDrawable(final String url, final ImageView imageView, final ImageLoadListener imageCallback) {

        if (cache.containsKey(url)) {
            SoftReference softReference = (SoftReference) cache.get(url);
            if (softReference.get() != null) {
                return (Drawable) softReference.get();
            }
        }

        if (loadFromDisk(url) != null) {
            return loadFromDisk(url);
        }

        // ImageHandler binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread.
        final ImageHandler handler = new ImageHandler(this, imageCallback, url, imageView);
        new DownloadThread(this, url, handler).start();
        return null;
    }

    public void saveDrawable(BitmapDrawable bitmapDrawable, String saveName) {

        byte[] bitmapBytes = BitmapIoUtils.drawableToBytes(bitmapDrawable);
        BitmapIoUtils.saveImageBytes(saveName, "portrait", bitmapBytes);
    }

    public void putDrawable(Drawable drawable, String saveName) {
        cache.put(saveName, new SoftReference<Drawable>(drawable));
    }

    public BitmapDrawable loadFromDisk(String imageName) {

        byte[] bitmapBytes = BitmapIoUtils.loadImageBytes(imageName, "portrait");
        BitmapDrawable drawable = BitmapIoUtils.decodeBitmapDrawable(bitmapBytes);
        return drawable;
    }
}
