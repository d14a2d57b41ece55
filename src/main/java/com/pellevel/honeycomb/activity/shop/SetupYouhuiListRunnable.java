/*
 * On the UI thread, builds sectionAdapter3 over thirdItems with the item_youhui layout, binding
 * Intro to the time view and PictureUrl to the picture view. It then attaches the adapter and a
 * row click handler to thirdListView.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;

final class SetupYouhuiListRunnable implements Runnable {
	final LoadYouhuiCallback callback;

	SetupYouhuiListRunnable(LoadYouhuiCallback loadYouhuiCallback) {
		callback = loadYouhuiCallback;
	}

	@Override
	public void run() {
		callback.adapter.activity.sectionAdapter3 = new BindingAdapter(callback.adapter.activity,
				callback.adapter.activity.thirdItems,
				R.layout.item_youhui,
				new String[] { "Intro", "PictureUrl" }, new int[] { R.id.time, R.id.syi_iv_pic });
		// Unlike the blog tabs, which are bound by firstAdapter, this list is bound by the
		// activity itself.
		callback.adapter.activity.sectionAdapter3.setValueBinder(callback.adapter.activity);
		callback.adapter.activity.sectionAdapter3.setViewBinder(callback.adapter.activity);
		callback.adapter.activity.thirdListView.setOnItemClickListener(new YouhuiItemClickListener(this));
		callback.adapter.activity.thirdListView.setAdapter(callback.adapter.activity.sectionAdapter3);
		callback.adapter.activity.thirdListView.prepareForRefresh();
	}
}
