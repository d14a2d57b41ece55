/*
 * Runnable that removes the customer at the row view's list position and refreshes the adapter,
 * reaching the list activity through the callback's nested activity fields.
 */
package com.pellevel.honeycomb.activity.home;

import android.view.View;

class RemoveItemTask implements Runnable {
	final ItemActionCallback callback;
	private final View view;

	RemoveItemTask(ItemActionCallback callback, View view) {
		this.callback = callback;
		this.view = view;
	}

	@Override
	public void run() {
		callback.activity.activity.customers.remove(callback.activity.activity.listView
				.getPositionForView(view));
		callback.activity.activity.adapter.notifyDataSetChanged();
	}
}
