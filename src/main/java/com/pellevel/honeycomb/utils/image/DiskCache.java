package com.pellevel.honeycomb.utils.image;

import android.content.Context;

/**
 * The settings of an ImageCache: its folder under the app's cache folder, and the memory cache size.
 */
public class DiskCache {
	public boolean diskCacheEnabled = true;
	public boolean useMemoryCache = true;
	final Context context;
	final String uniqueName;
	int memCacheSize = 5 * 1024;

	public DiskCache(Context context, String uniqueName) {
		this.context = context;
		this.uniqueName = uniqueName;
	}

	/** percent is the fraction of the heap the memory cache may take, e.g. 0.25F. */
	public void setMemCacheSizePercent(Context context, float percent) {
		memCacheSize = Math.round(percent * Runtime.getRuntime().maxMemory() / 1024);
	}
}
