/*
 * Both layers are optional: a disabled layer stays null, and each method checks for that before
 * use. Disk file names are the MD5 hex of the key, so any key gives a plain name.
 */
package com.pellevel.honeycomb.utils.image;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.LruCache;

/**
 * Bitmaps by key in memory (LRU, sized in KB), and the fetched bytes by key in files on disk.
 */
public class ImageCache {
	private LruCache<String, Bitmap> memoryCache;
	private File diskCacheDir;

	public ImageCache(DiskCache params) {
		if (params.useMemoryCache) {
			memoryCache = new LruCache<String, Bitmap>(params.memCacheSize) {
				@Override
				protected int sizeOf(String key, Bitmap bitmap) {
					// Cost is in KB to match memCacheSize, plus 1 so no bitmap counts as zero. A
					// 100x100 ARGB_8888 bitmap is 40000 bytes, giving 39 + 1 = 40.
					return bitmap.getByteCount() / 1024 + 1;
				}
			};
		}
		if (params.diskCacheEnabled) {
			diskCacheDir = new File(params.context.getCacheDir(), params.uniqueName);
			diskCacheDir.mkdirs();
		}
	}

	public Bitmap getBitmapFromMemCache(String key) {
		return memoryCache == null ? null : memoryCache.get(key);
	}

	public void addBitmapToCache(String key, Bitmap bitmap) {
		// LruCache.put throws on a null value, so null bitmaps are skipped.
		if (memoryCache != null && bitmap != null) {
			memoryCache.put(key, bitmap);
		}
	}

	/** The file that holds the key's bytes (it may not exist yet), or null without a disk cache. */
	public File getDiskCacheFile(String key) {
		return diskCacheDir == null ? null : new File(diskCacheDir, hashKey(key));
	}

	public void clearCache() {
		if (memoryCache != null) {
			memoryCache.evictAll();
		}
		if (diskCacheDir != null) {
			File[] files = diskCacheDir.listFiles();
			// listFiles gives null when the folder cannot be listed. Only files directly in the
			// folder are deleted.
			for (int i = 0; files != null && i < files.length; i++) {
				files[i].delete();
			}
		}
	}

	public static boolean isExternalStorageRemovable() {
		return Environment.isExternalStorageRemovable();
	}

	public static File getExternalCacheDir(Context context) {
		return context.getExternalCacheDir();
	}

	private static String hashKey(String key) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(key.getBytes())) {
				// OR-ing 0x100 and then dropping the first character keeps a leading zero: 0x0a
				// becomes 10a, then 0a.
				sb.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			return String.valueOf(key.hashCode());
		}
	}
}
