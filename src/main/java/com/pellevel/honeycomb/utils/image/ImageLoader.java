/*
 * Loads images for ImageViews on a shared pool of worker threads and delivers them on the main
 * thread. A request first checks the memory cache on the calling thread, and a hit is shown at
 * once without a fade. On a miss, the view shows the loading drawable and the pending map records
 * the data for it. A worker then reads the disk cache or the source, decodes (sampled down when
 * imageSize is set), caches the raw bitmap and applies the processor. The result is posted back
 * and shown only if the view still waits for that same data.
 */
package com.pellevel.honeycomb.utils.image;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.pellevel.honeycomb.utils.ImageLoadListener;
import com.pellevel.honeycomb.widget.OverlayImageView;

/**
 * Loads an image (an http URL, a content: or file: URI, or a file path) off the UI thread through
 * the ImageCache (memory, then disk), scales it down to the image size and sets it on the
 * ImageView, which shows the loading image meanwhile. A view that is asked for another image
 * before the first arrives gets only the last one.
 */
public class ImageLoader {
	/**
	 * Static, so every ImageLoader shares these three threads, and at most three images are
	 * fetched and decoded at once.
	 */
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);
	/**
	 * Bound to the main looper, so results reach the views on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * The last data asked for each view; weak keys let a discarded view drop out of the map.
	 */
	private final Map<ImageView, String> pending = new WeakHashMap<ImageView, String>();
	private final Context context;
	private ImageCache imageCache;
	private Drawable loadingImage;
	private boolean fadeIn = true;
	/**
	 * Zero or less decodes at full size; the worker reads it at decode time, so a change also
	 * affects loads already queued.
	 */
	private int imageSize;

	public ImageLoader(Context context, int loadingImage) {
		this.context = context;
		this.imageCache = new ImageCache(new DiskCache(context, "images"));
		// With 0 no loading drawable is set, so views are cleared to null while loading.
		if (loadingImage != 0) {
			setLoadingImage(loadingImage);
		}
	}

	/** The loader the application hands out as its "com.imagedownloader" service. */
	public static ImageLoader getInstance(Context context) {
		return (ImageLoader) context.getApplicationContext().getSystemService("com.imagedownloader");
	}

	/** The largest power of two that keeps the decoded image at least reqWidth x reqHeight. */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int inSampleSize = 1;
		// Example: a 1000x800 image with a 200x200 request gives 2 (500x400), then 4 (250x200); 8
		// would give 125 wide, under 200, so the result is 4.
		while (options.outWidth / (inSampleSize * 2) >= reqWidth
				&& options.outHeight / (inSampleSize * 2) >= reqHeight) {
			inSampleSize *= 2;
		}
		return inSampleSize;
	}

	public void setImageSize(int imageSize) {
		this.imageSize = imageSize;
	}

	public void setLoadingImage(int resId) {
		loadingImage = context.getResources().getDrawable(resId);
	}

	public void setLoadingImage(Bitmap bitmap) {
		loadingImage = new BitmapDrawable(context.getResources(), bitmap);
	}

	public void setImageCache(ImageCache imageCache) {
		// Each load copies this field when it starts, so loads already running keep the cache they
		// began with.
		this.imageCache = imageCache;
	}

	public void setFadeIn(boolean fadeIn) {
		this.fadeIn = fadeIn;
	}

	public void clearCache() {
		if (imageCache != null) {
			imageCache.clearCache();
		}
	}

	public void loadImage(String data, ImageView imageView) {
		load(data, imageView, loadingImage, null, null, null);
	}

	public void loadImage(String data, ImageView imageView, int loadingResId) {
		load(data, imageView, context.getResources().getDrawable(loadingResId), null, null, null);
	}

	public void loadImage(String data, ImageView imageView, BitmapProcessor processor) {
		load(data, imageView, loadingImage, processor, null, null);
	}

	/** onLoaded gets the shown drawable; onFailed gets null when the image cannot be had. */
	public void loadImageWithListeners(String data, ImageView imageView, ImageLoadListener onLoaded,
			ImageLoadListener onFailed) {
		load(data, imageView, loadingImage, null, onLoaded, onFailed);
	}

	private void load(final String data, final ImageView imageView, Drawable loading,
			final BitmapProcessor processor, final ImageLoadListener onLoaded, final ImageLoadListener onFailed) {
		if (data == null) {
			// Dropping the pending entry stops an earlier request for this view from landing on it
			// later.
			pending.remove(imageView);
			imageView.setImageDrawable(loading);
			return;
		}
		final ImageCache cache = imageCache;
		Bitmap cached = cache == null ? null : cache.getBitmapFromMemCache(data);
		if (cached != null) {
			pending.remove(imageView);
			// The processor runs here on the calling thread, since the memory cache holds
			// unprocessed bitmaps.
			show(data, imageView, processor == null ? cached : processor.process(cached), false, onLoaded, onFailed);
			return;
		}
		// Replaces any earlier data for this view, so only the newest request will pass the check
		// on the main thread.
		pending.put(imageView, data);
		imageView.setImageDrawable(loading);
		executor.execute(new Runnable() {
			public void run() {
				Bitmap bitmap = loadBitmap(data, cache);
				if (cache != null) {
					// The raw bitmap is cached before processing, so each processor is applied
					// afresh on a later memory hit.
					cache.addBitmapToCache(data, bitmap);
				}
				final Bitmap result = processor == null ? bitmap : processor.process(bitmap);
				handler.post(new Runnable() {
					public void run() {
						// Only the first result for the current data is shown, because the entry
						// is removed right after.
						if (data.equals(pending.get(imageView))) {
							pending.remove(imageView);
							show(data, imageView, result, fadeIn, onLoaded, onFailed);
						}
					}
				});
			}
		});
	}

	private void show(String data, ImageView imageView, Bitmap bitmap, boolean fade,
			ImageLoadListener onLoaded, ImageLoadListener onFailed) {
		// On failure the view keeps the loading drawable, and onFailed gets a null drawable.
		if (bitmap == null) {
			if (onFailed != null) {
				onFailed.onImageLoaded(data, null, imageView);
			}
			return;
		}
		Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
		// An OverlayImageView draws only a BitmapDrawable, and redraws after setImageBitmap.
		if (fade && !(imageView instanceof OverlayImageView)) {
			// Fades in from transparent over 200 ms; onLoaded still gets the plain BitmapDrawable
			// either way.
			TransitionDrawable transition = new TransitionDrawable(new Drawable[] {
					new ColorDrawable(Color.TRANSPARENT), drawable });
			imageView.setImageDrawable(transition);
			transition.startTransition(200);
		} else {
			imageView.setImageBitmap(bitmap);
		}
		if (onLoaded != null) {
			onLoaded.onImageLoaded(data, drawable, imageView);
		}
	}

	/** From the disk cache, else fetched (and an http image kept on disk); null if it cannot be had. */
	private Bitmap loadBitmap(String data, ImageCache cache) {
		try {
			File file = cache == null ? null : cache.getDiskCacheFile(data);
			byte[] bytes;
			if (file != null && file.exists()) {
				bytes = readAll(new FileInputStream(file));
			} else {
				bytes = readAll(open(data));
				// Only http sources are written to disk; content and file sources are read again
				// from where they are.
				if (file != null && data.startsWith("http")) {
					FileOutputStream out = new FileOutputStream(file);
					try {
						out.write(bytes);
					} catch (IOException e) {
						// The partial file is deleted so a later load does not read it as a cached
						// image.
						file.delete();
						throw e;
					} finally {
						out.close();
					}
				}
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			if (imageSize > 0) {
				// This first decode only fills outWidth and outHeight, so the sample size can be
				// chosen before any pixels are allocated.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
				options.inSampleSize = calculateInSampleSize(options, imageSize, imageSize);
				options.inJustDecodeBounds = false;
			}
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
		} catch (IOException e) {
			// Any read or write failure ends as null, which show reports through onFailed.
			return null;
		}
	}

	private InputStream open(String data) throws IOException {
		// Checked first, so https URLs also go through URL.openStream.
		if (data.startsWith("http")) {
			return new URL(data).openStream();
		}
		if (data.startsWith("content:")) {
			return context.getContentResolver().openInputStream(Uri.parse(data));
		}
		return new FileInputStream(data.startsWith("file:") ? Uri.parse(data).getPath() : data);
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int count;
		try {
			// Reads until read returns -1 at the end of the stream; the stream is closed even when
			// a read fails.
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
		} finally {
			in.close();
		}
		return out.toByteArray();
	}
}
