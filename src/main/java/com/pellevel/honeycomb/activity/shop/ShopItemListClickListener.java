/*
 * Tapping the thumbnail row set up by ShopDetailUpdater opens ShopItemListActivity with the
 * activity's dataList under the "items" extra.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;
import android.view.View;

class ShopItemListClickListener implements View.OnClickListener {
	final ShopDetailUpdater parent;
	
	ShopItemListClickListener(ShopDetailUpdater shopDetailUpdater) {
		this.parent = shopDetailUpdater;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent();
		it.setClass(parent.parent.activity, ShopItemListActivity.class);
		it.putExtra("items", parent.parent.activity.dataList);
		parent.parent.activity.startActivity(it);
	}
}
