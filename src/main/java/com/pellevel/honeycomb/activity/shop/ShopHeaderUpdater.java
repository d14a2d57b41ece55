/*
 * Fills the header on the UI thread with the shop already held before the detail fetch: it applies
 * the register-time styling, makes the attention and fan rows clickable, and sets the name,
 * address, phone and intro.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellevel.honeycomb.R;

class ShopHeaderUpdater implements Runnable {
	final ShopFullLoadCallback parent;
	private final View view;

	ShopHeaderUpdater(ShopFullLoadCallback shopFullLoadCallback, View view) {
		this.parent = shopFullLoadCallback;
		this.view = view;
	}

	@Override
	public void run() {
		// A null register time hides the vip badge; otherwise the badge shows and the title turns
		// red, the same rule ShopDetailUpdater applies, so both passes agree.
		if (parent.activity.shop.getRegisterTime() == null) {
			((ImageView) view.findViewById(R.id.vip)).setVisibility(View.GONE);
		} else {
			((ImageView) view.findViewById(R.id.vip))
					.setVisibility(View.VISIBLE);
			((TextView) view.findViewById(R.id.title)).setTextColor(parent.activity
					.getResources().getColor(R.color.lightred));
		}

		((LinearLayout) view.findViewById(R.id.attention)).setClickable(true);
		((LinearLayout) view.findViewById(R.id.fan)).setClickable(true);
		((TextView) view.findViewById(R.id.title)).setText(parent.activity.shop.getName());
		((TextView) view.findViewById(R.id.address)).setText(parent.activity.shop
				.getAddress());
		((TextView) view.findViewById(R.id.phone)).setText(parent.activity.shop
				.getPhone());
		((TextView) view.findViewById(R.id.intro)).setText(parent.activity.shop
				.getIntro());
	}
}
