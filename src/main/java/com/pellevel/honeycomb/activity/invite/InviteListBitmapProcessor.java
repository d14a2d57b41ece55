/*
 * Image post-processor for the invite list that returns the bitmap converted by
 * BitmapUtils.toGrayscale.
 */
package com.pellevel.honeycomb.activity.invite;

import android.graphics.Bitmap;

import com.pellevel.honeycomb.utils.BitmapUtils;
import com.pellevel.honeycomb.utils.image.BitmapProcessor;

class InviteListBitmapProcessor implements BitmapProcessor {

	final InviteListActivity activity;

	InviteListBitmapProcessor(InviteListActivity inviteListActivity) {
		activity = inviteListActivity;
	}

	@Override
	public Bitmap process(Bitmap bitmap) {
		Bitmap result;
		// A null bitmap, or a height of 0 or -1, yields null instead of a processed image, so
		// callers must accept a null result.
		if (bitmap == null || bitmap.getHeight() == 0
				|| bitmap.getHeight() == -1) {
			result = null;
		} else {
			result = BitmapUtils.toGrayscale(bitmap);
		}
		return result;
	}
}
