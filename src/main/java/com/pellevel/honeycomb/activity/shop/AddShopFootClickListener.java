/*
 * Footer click handler that addItems in ShopPageCallback installs once every page is loaded; it
 * reaches the activity through that callback and starts ShopAddActivity for request code 10.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class AddShopFootClickListener implements View.OnClickListener {

	final ShopPageCallback parent;
	
	AddShopFootClickListener(ShopPageCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(parent.activity, ShopAddActivity.class);
		if(parent.activity.fromInvite) {
			intent.putExtra("from_activity_num", 3);
		} else {
			intent.putExtra("from_activity_num", 1);
		}
		// As in the other add-shop handlers, shopname is added only for non-empty search text.
		if(TextUtils.isEmpty(parent.activity.searchBar.getEdittext().getText().toString())){
			
		} else {
			intent.putExtra("shopname", parent.activity.searchBar.getEdittext().getText().toString());
		}
		parent.activity.startActivityForResult(intent, 10);
	}
	
}
