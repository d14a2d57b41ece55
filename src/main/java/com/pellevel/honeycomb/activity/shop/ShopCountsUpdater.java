/*
 * Posted by ShopBaseLoadCallback after it stores shopStatistics, it wires the attention and fan
 * rows to the activity's click handler and writes both counts in bold.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellevel.honeycomb.R;

class ShopCountsUpdater implements Runnable {
	final ShopBaseLoadCallback parent;
	private final View view;

	ShopCountsUpdater(ShopBaseLoadCallback shopBaseLoadCallback, View view) {
		parent = shopBaseLoadCallback;
		this.view = view;
	}

	@Override
	public void run() {
		((LinearLayout) view.findViewById(R.id.attention)).setOnClickListener(parent.activity);
		((LinearLayout) view.findViewById(R.id.fan)).setOnClickListener(parent.activity);
		((TextView) view.findViewById(R.id.tv_atten_count)).setText(""
				+ parent.activity.shopStatistics.getAttentionCount());
		((TextView) view.findViewById(R.id.tv_fan_count)).setText(""
				+ parent.activity.shopStatistics.getFanCount());
		((TextView) view.findViewById(R.id.tv_atten_count)).getPaint()
				.setFakeBoldText(true);
		((TextView) view.findViewById(R.id.tv_fan_count)).getPaint()
				.setFakeBoldText(true);
	}
}
