/*
 * Row click handler for the list built by SetupYouhuiListRunnable. It opens
 * ShopYouhuiDetailActivity with the clicked thirdItems entry as the activity extra and that
 * entry's blog id as blogid.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellevel.honeycomb.serializable.bean.Activity;

import java.io.Serializable;

final class YouhuiItemClickListener implements AdapterView.OnItemClickListener {
	final SetupYouhuiListRunnable callback;

	YouhuiItemClickListener(SetupYouhuiListRunnable setupYouhuiListRunnable) {
		callback = setupYouhuiListRunnable;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(callback.callback.adapter.activity, ShopYouhuiDetailActivity.class);
		// position - 1 maps list positions to thirdItems indexes, so position 1 opens
		// thirdItems[0]; position 0 would give index -1 and throw.
		intent.putExtra("activity", (Serializable) callback.callback.adapter.activity.thirdItems.get(position - 1));
		intent.putExtra("blogid", ((Activity) callback.callback.adapter.activity.thirdItems.get(position - 1))
				.getBlogId());
		callback.callback.adapter.activity.startActivity(intent);
	}
}
