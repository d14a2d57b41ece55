/*
 * Opens ShopAddActivity for a result with request code 10 when clicked. The intent carries
 * from_activity_num 3 if the list activity was opened from an invite, and 1 otherwise.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class AddShopClickListener implements View.OnClickListener {

	final ShopListActivity activity;
	
	AddShopClickListener(ShopListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, ShopAddActivity.class);
		if(activity.fromInvite) {
			intent.putExtra("from_activity_num", 3);
		} else {
			intent.putExtra("from_activity_num", 1);
		}
		// The search text is passed on as shopname only when it is non-empty, so a blank search
		// sends no shopname extra at all.
		if(TextUtils.isEmpty(activity.searchBar.getEdittext().getText().toString())){
			
		} else {
			intent.putExtra("shopname", activity.searchBar.getEdittext().getText().toString());
		}
		activity.startActivityForResult(intent, 10);
	}
	
}
