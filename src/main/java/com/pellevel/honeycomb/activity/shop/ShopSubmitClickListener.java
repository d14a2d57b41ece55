/*
 * Save button listener that calls owner.save only while the user is not editing the location.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;

class ShopSubmitClickListener implements View.OnClickListener {
    public void onClick(View v) {
        if(!owner.editingLocation)
        	owner.save();
    }

    ShopSubmitClickListener(ShopAddActivity owner) {
    	this.owner = owner;
    }

    final ShopAddActivity owner;
}
