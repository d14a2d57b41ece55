/*
 * Runs on the UI thread and tells sectionAdapter2 to redraw, so the rows match the current
 * contents of secondItems, even when it is empty.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.api.HoneycombClient;

final class NotifyAdapterRunnable implements Runnable {
	final LoadListCallback callback;

	NotifyAdapterRunnable(LoadListCallback loadListCallback) {
		callback = loadListCallback;
	}

	@Override
	public void run() {
		HoneycombClient.getInstance();
		if (callback.adapter.activity.secondItems.size() <= 0) {
		}
		callback.adapter.activity.sectionAdapter2.notifyDataSetChanged();
	}
}
