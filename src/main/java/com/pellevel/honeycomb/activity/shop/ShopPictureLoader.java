/*
 * Sets the shop header image on the UI thread. An empty picture URL shows img_def_medium;
 * otherwise the image is requested from ImageLoader, with ShopPictureCallback handling a later
 * result.
 */
package com.pellevel.honeycomb.activity.shop;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.utils.ImageLoader;

class ShopPictureLoader implements Runnable {
	final ShopFullLoadCallback parent;
	private final View view;

	ShopPictureLoader(ShopFullLoadCallback shopFullLoadCallback, View view) {
		parent = shopFullLoadCallback;
		this.view = view;
	}

	@Override
	public void run() {
		ImageView headImageView = (ImageView) view
				.findViewById(R.id.iv_shop_header);
		if (!TextUtils.isEmpty(parent.activity.shop.getPictureUrl())) {
			Drawable cachedBitmap = ImageLoader
					.getInstance()
					.loadDrawable(
							"http://img.photo-proxy.example/show?src=http://www.shop-app.example:8099/files"
									+ parent.activity.shop.getPictureUrl()
									+ "&w=150",
							headImageView,
							new ShopPictureCallback(this));
			// A drawable returned right away is shown only if it holds a bitmap; otherwise the
			// default image stays until ShopPictureCallback replaces it.
			if (cachedBitmap != null
					&& ((BitmapDrawable) cachedBitmap).getBitmap() != null) {
				headImageView.setImageDrawable(cachedBitmap);
			} else {
				headImageView.setImageResource(R.drawable.img_def_medium);
			}

		} else {
			headImageView.setImageResource(R.drawable.img_def_medium);
		}
	}
}
