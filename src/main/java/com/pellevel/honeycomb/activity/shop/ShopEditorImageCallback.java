/*
 * Image load callback that scales a loaded drawable to screen width, keeping its aspect ratio, and
 * sets the result on the given view.
 */
package com.pellevel.honeycomb.activity.shop;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pellevel.honeycomb.utils.ImageLoadCallback;

/**
 * @类名 ShopEditorImageCallback.java
 * @描述 主题图片加载完成后按屏幕宽度缩放
 */
class ShopEditorImageCallback implements ImageLoadCallback {
	final ShopEditorHeaderRunnable owner;

	ShopEditorImageCallback(ShopEditorHeaderRunnable owner){
		this.owner = owner;
	}
	@Override
	public void onImageLoaded(String url, Drawable drawable, ImageView imageView) {
		// getIntrinsicWidth returns -1 when there is no intrinsic size, so widths of 0 or -1 are
		// skipped. This also keeps the height division below from dividing by zero.
		if (drawable != null && drawable.getIntrinsicWidth() != 0
				&& drawable.getIntrinsicWidth() != -1) {
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			int width = owner.task.activity.screenWidth;
			int height = (drawable.getIntrinsicHeight() * owner.task.activity.screenWidth)
					/ drawable.getIntrinsicWidth();
			Bitmap newBit = Bitmap.createScaledBitmap(bitmap, width, height,
					false);
			imageView.setImageBitmap(newBit);
		}
	}
}
