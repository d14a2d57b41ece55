/*
 * Counterpart of MapOverlayHideListener: a hides the picker, locate layout and locate icon, c
 * shows the save button and shop image, and b does nothing.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;

class MapOverlayShowListener implements com.d.a.b {
    MapOverlayShowListener(ShopAddActivity owner) {
    	this.owner = owner;
    }

	@Override
	public void a(com.d.a.a_2 arg0) {
    	owner.pickerLayout.setVisibility(View.GONE);
    	owner.locateLayout.setVisibility(View.GONE);
    	owner.locateIcon.setVisibility(View.GONE);
	}
	@Override
	public void b(com.d.a.a_2 arg0) {}
	@Override
	public void c(com.d.a.a_2 arg0) {
		owner.saveButton.setVisibility(View.VISIBLE);
		owner.shopImage.setVisibility(View.VISIBLE);
	}
    final ShopAddActivity owner;
}
