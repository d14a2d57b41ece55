/*
 * Dialog button listener that restores the saved coordinates on ShopAddActivity and then submits
 * the shop form with them.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.DialogInterface;

class ShopSaveDialogListener implements DialogInterface.OnClickListener { public void onClick(DialogInterface dialog, int which) {
        // The saved values are copied first because the submitShop call below passes these fields.
        owner.latitude = owner.savedLatitude;
        owner.longitude = owner.savedLongitude;
        owner.submitShop(owner.nameInput.getText().toString(), owner.categoryIndex,
        		owner.longitude, owner.latitude, owner.cityId, owner.contactInput.getText().toString());
    }

    ShopSaveDialogListener(ShopAddActivity owner) {
    	this.owner = owner;
    }

    final ShopAddActivity owner;
}
