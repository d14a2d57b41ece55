package com.pellevel.honeycomb.utils.image;

import android.content.Context;

/**
 * An ImageLoader that scales each image down to imageSize pixels.
 */
public class ThumbnailLoader extends ImageLoader {

	public ThumbnailLoader(Context context, int imageSize) {
		super(context, 0);
		setImageSize(imageSize);
	}
}
