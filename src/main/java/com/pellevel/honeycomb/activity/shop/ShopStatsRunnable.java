/*
 * On the UI thread, writes the attention and fan counts from the activity's shopStatistics into
 * their text views and sets both views to fake-bold text. LoadShopStatsCallback posts this only
 * after shopStatistics has been assigned.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;
import android.widget.TextView;

import com.pellevel.honeycomb.R;

final class ShopStatsRunnable implements Runnable {
	final LoadShopStatsCallback callback;
	private final View view;

	ShopStatsRunnable(LoadShopStatsCallback loadShopStatsCallback, View view) {
	    callback = loadShopStatsCallback;
		this.view = view;
	}

	@Override
	public void run() {
		((TextView) view.findViewById(R.id.attentionCount)).setText(new StringBuilder(
				String.valueOf(callback.activity.shopStatistics.getAttentionCount())).toString());

		((TextView) view.findViewById(R.id.fansCount))
				.setText(new StringBuilder(
						String.valueOf(callback.activity.shopStatistics.getFanCount())).toString());
		((TextView) view.findViewById(R.id.attentionCount)).getPaint().setFakeBoldText(true);
		((TextView) view.findViewById(R.id.fansCount)).getPaint().setFakeBoldText(true);
	}
}
