/*
 * Scales a loaded image to screen width, keeping its aspect ratio. When the drawable is null or
 * its intrinsic width is 0 or -1, it uses header_bg instead, scaled the same way.
 */
package com.pellevel.honeycomb.activity.shop;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.ImageLoadCallback;

/**
 * @类名 ShopImageLoadCallback.java
 * @描述 图片加载完成后按屏幕宽度缩放，无效图片时使用默认图
 */
class ShopImageLoadCallback implements ImageLoadCallback {
	final ShopRecommendActivity activity;

	ShopImageLoadCallback(ShopRecommendActivity act){
		activity = act;
	}
	@Override
	public void onImageLoaded(String url, Drawable drawable,
			ImageView imageView) {
		if (drawable == null || drawable.getIntrinsicWidth() == 0
				|| drawable.getIntrinsicWidth() == -1) {
			Bitmap bitmap = ((BitmapDrawable) activity.getResources()
					.getDrawable(R.drawable.header_bg)).getBitmap();
			int width = activity.screenWidth;
			// The height is header_bg's height times screenWidth over its width: a 720x240
			// resource on a 1080 screen gives 240*1080/720 = 360. Multiplying first means only the
			// final quotient is truncated.
			int height = ((BitmapDrawable) activity.getResources().getDrawable(
					R.drawable.header_bg)).getIntrinsicHeight()
					* activity.screenWidth
					/ ((BitmapDrawable) activity.getResources().getDrawable(
							R.drawable.header_bg)).getIntrinsicWidth();
			Bitmap newBit = Bitmap.createScaledBitmap(bitmap, width, height,
					false);
			imageView.setImageBitmap(newBit);
		} else {
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			int width = activity.screenWidth;
			int height = drawable.getIntrinsicHeight() * activity.screenWidth
					/ drawable.getIntrinsicWidth();
			Bitmap newBit = Bitmap.createScaledBitmap(bitmap, width, height,
					false);
			imageView.setImageBitmap(newBit);
		}
	}
}
