/*
 * Shared loader that resolves an image url in three steps: a memory map of soft references, then a
 * disk copy stored under a category suffix, then a download on a fixed pool of worker threads. A
 * download runs as a LoadTask, which caches and saves the drawable and posts it to an
 * ImageCallbackHandler. That handler calls the waiting ImageLoadCallbacks on the thread that
 * started the download. Concurrent requests for one url share a single download through
 * pendingCallbacks, guarded by synchronizing on that map.
 */
package com.pellevel.honeycomb.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.pellevel.honeycomb.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

    private static ImageLoader instance;
    /**
     * Each suffix names the disk category an image is saved and looked up under, so each load
     * method finds only files saved with its own suffix.
     */
    private String normalSuffix = ".normal";
    private String portraitSuffix = ".portrait";
    private String blogImageSuffix = ".blogimg";
    private String ageRecommendSuffix = ".agerecommendimg";
    /**
     * Maps url to a SoftReference of a list of (callback, ImageView) pairs waiting for that url's
     * download. LoadTask adds to it and ImageCallbackHandler drains it, both while holding this
     * map's lock.
     */
    LinkedHashMap pendingCallbacks = new LinkedHashMap();
    LinkedHashMap cache = new LinkedHashMap();
    /**
     * Ten threads, so at most ten downloads run at once and further tasks wait in the queue.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(10);

    /**
     * On a malformed url or an I/O error, the stack trace is printed and a BitmapDrawable around a
     * null bitmap is returned, not null; once opened, the stream is closed in every case.
     */
    final Drawable downloadBitmap(String url) {
        URL aURL = null;
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            aURL = new URL(url);

            if (url != null)
                aURL = new URL(url);
            URLConnection conn = aURL.openConnection();

            is = conn.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();

            byte[] data = new byte[4096];
            int count;
            while ((count = is.read(data)) > 0) {
                buffer.write(data, 0, count);
            }

            byte[] buf = buffer.toByteArray();

            bitmap = BitmapFactory.decodeByteArray(buf, 0, buf.length);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                FileUtils.close(is);
            }
        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(MyApplication.getInstance().getResources(), bitmap);
        return bitmapDrawable;
    }

    /**
     * A successful disk read is also placed in the memory cache, so the next request is served
     * from memory.
     */
    private Drawable loadFromDisk(final String url, final String suffix) {

        byte[] bitmapBytes = BitmapIoUtils.loadImageBytes(url, suffix);
        Drawable drawable = BitmapIoUtils.decodeBitmapDrawable(bitmapBytes);
        if (drawable == null) {
            return null;
        } else {
            cache.put(url, new SoftReference<Drawable>(drawable));
            return drawable;
        }
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    private Drawable getMemoryCached(String url) {
        Drawable drawable = null;

        // A null or empty url is a miss, without touching the map.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (cache.containsKey(url)) {
            SoftReference softReference = (SoftReference) cache.get(url);
            if (softReference.get() != null) {
                drawable = (Drawable) softReference.get();
                return drawable;
            }
        }
        return drawable;
    }

    /**
     * load user's portrait
     */
    public Drawable loadDrawable(final String url, final ImageView imageView, final ImageLoadCallback imageCallback) {

        Drawable drawable;

        drawable = getMemoryCached(url);
        if (drawable != null) {
            return drawable;
        }

        // Portraits use the .portrait suffix; returning null below means the download has started.
        drawable = loadFromDisk(url, portraitSuffix);
        if (drawable != null) {
            cache.put(url, new SoftReference<Drawable>(drawable));
            return drawable;
        }

        // no cache, download
        startDownload(url, imageView, imageCallback, portraitSuffix);
        return null;

    }

    public void saveToDisk(BitmapDrawable bitmapDrawable, String saveName, String suffix) {
        byte[] bitmapBytes = BitmapIoUtils.drawableToBytes(bitmapDrawable);
        BitmapIoUtils.saveImageBytes(saveName, suffix, bitmapBytes);
    }

    /**
     * The handler is created here, on the caller's thread, which needs a Looper; callbacks later
     * run on that thread.
     */
    public void startDownload(String url, ImageView imageView, ImageLoadCallback callback, String suffix) {

        // submit a download task to the pool
        final ImageCallbackHandler handler = new ImageCallbackHandler(this, url);
        executor.submit(new LoadTask(this, url, callback, imageView, suffix, handler));
    }

    /**
     * load image cached with the normal suffix
     */
    public Drawable loadNormalImage(final String url, final ImageView imageView, final ImageLoadCallback imageCallback) {

        Drawable drawable;

        drawable = getMemoryCached(url);
        if (drawable != null) {
            return drawable;
        }

        drawable = loadFromDisk(url, normalSuffix);
        if (drawable != null) {
            cache.put(url, new SoftReference<Drawable>(drawable));
            return drawable;
        }

        startDownload(url, imageView, imageCallback, normalSuffix);

        return null;

    }

    public Drawable loadRecommendImage(final String url, final ImageView imageView, final ImageLoadCallback imageCallback) {

        Drawable drawable;

        drawable = getMemoryCached(url);
        if (drawable != null) {
            return drawable;
        }

        drawable = loadFromDisk(url, ageRecommendSuffix);
        if (drawable != null) {
            cache.put(url, new SoftReference<Drawable>(drawable));
            return drawable;
        }

        startDownload(url, imageView, imageCallback, ageRecommendSuffix);

        return null;
    }
}
