/*
 * Takes a decoded bitmap and stores it on the owner activity, using default_image when decoding
 * gave null. It then posts UpdateImageViewRunnable to the UI thread and returns the stored bitmap.
 */
package com.pellevel.honeycomb.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.image.BitmapProcessor;

class ImageDecodeCallback implements BitmapProcessor {
	
	final ImageDetailOriginalActivity owner;
	
	ImageDecodeCallback(ImageDetailOriginalActivity owner){
		this.owner = owner;
	}

	@Override
	public Bitmap process(Bitmap bitmap) {
		owner.bitmap = bitmap;
		
		// The fallback means owner.bitmap is non-null before the posted runnable reads it.
		if (owner.bitmap == null) {
			owner.bitmap = Bitmap.createBitmap(BitmapFactory
					.decodeResource(owner.getResources(),
							R.drawable.default_image));
		}
		
		owner.runOnUiThread(new UpdateImageViewRunnable(this));
		
		return owner.bitmap;
	}

}
