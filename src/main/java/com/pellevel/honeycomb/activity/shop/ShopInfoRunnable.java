/*
 * Writes the shop's name, address, phone and intro into the page's text views on the UI thread. It
 * reads activity.shop when it runs, not when it is posted, so it can show the newly fetched shop
 * if LoadShopCallback's fetch finishes first.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;
import android.widget.TextView;

import com.pellevel.honeycomb.R;

final class ShopInfoRunnable implements Runnable {
	final LoadShopCallback callback;
	private final View view;

	ShopInfoRunnable(LoadShopCallback loadShopCallback, View view) {
	    callback = loadShopCallback;
		this.view = view;
	}

	@Override
	public void run() {
		((TextView) view.findViewById(R.id.title)).setText(callback.adapter.activity.shop.getName());

		((TextView) view.findViewById(R.id.address)).setText(callback.adapter.activity.shop.getAddress());
		((TextView) view.findViewById(R.id.phone)).setText(callback.adapter.activity.shop.getPhone());
		((TextView) view.findViewById(R.id.intro)).setText(callback.adapter.activity.shop.getIntro());
	}
}
