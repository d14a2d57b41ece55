/*
 * Worker that re-renders every image of an ImageStackView, from the last index down to 0, and
 * stores each result in the view's bitmaps slot with the same index.
 */
package com.pellevel.honeycomb.camera;

import android.graphics.Bitmap;

class AllBitmapThread extends Thread{
	final ImageStackView view;
	int counter = 0;

	public AllBitmapThread(ImageStackView view) {
		super();
		this.view = view;
	}

	@Override
	public void run() {
		int lastIndex = view.images.size()-1;
		if (view.images.size() > 0) {
			for(int i=lastIndex; i>=0; i--){
				Bitmap bmap = view.renderBitmap((ImageState) view.images.get(i));
				view.bitmaps[i] = bmap;
			}
		}
	}
	
	
}
