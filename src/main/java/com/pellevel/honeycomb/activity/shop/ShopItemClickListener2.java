/*
 * Handles a tap on a shop in the list. In invite mode it returns the shop to the caller as the
 * activity result and finishes; otherwise it opens ShopDetailPagerActivity with the shop.
 */
package com.pellevel.honeycomb.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class ShopItemClickListener2 implements AdapterView.OnItemClickListener {

	final ShopPageCallback parent;
	
	ShopItemClickListener2(ShopPageCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parentView, View view, int position,
			long id) {
		// Positions are shifted by one for the list header
		if(parent.activity.fromInvite) {
			Intent intent = new Intent();
			// The shop is cast to Serializable for the extra, so an element of any other type
			// would throw ClassCastException.
			intent.putExtra("shop", (Serializable) parent.activity.pageItems.get(position - 1));
			parent.activity.setResult(Activity.RESULT_OK, intent);
			parent.activity.finish();
		} else {
			Intent intent = new Intent(parent.activity, ShopDetailPagerActivity.class);
			intent.putExtra("shop", (Serializable) parent.activity.pageItems.get(position - 1));
			parent.activity.startActivity(intent);
		}
	}
	
}
