package com.pellevel.honeycomb.utils.image;

import android.graphics.Bitmap;

/**
 * Called by ImageLoader with each loaded bitmap before it is shown; the returned bitmap is shown.
 */
public interface BitmapProcessor {
	public Bitmap process(Bitmap bitmap);
}
