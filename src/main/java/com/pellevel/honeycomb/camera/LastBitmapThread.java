/*
 * Worker that renders only the last entry of the view's images list, the oldest one added, and
 * caches it in the matching bitmaps slot; it does nothing when the list is empty.
 */
package com.pellevel.honeycomb.camera;

import android.graphics.Bitmap;

class LastBitmapThread extends Thread {
	final ImageStackView view;
	int counter = 0;

	public LastBitmapThread(ImageStackView view) {
		super();
		this.view = view;
	}

	@Override
	public void run() {
		int lastIndex = view.images.size()-1;
		if (view.images.size() > 0) {
			Bitmap bmap = view.renderBitmap((ImageState) view.images.get(lastIndex));
			view.bitmaps[lastIndex] = bmap;
			if (lastIndex - 1 < 0)
				lastIndex = view.images.size() - 1;
		}
	}

}
