/*
 * Listener paired with MapOverlayShowListener on owner's views: a hides the save button and shop
 * image and removes the selected overlay from the map, while c shows the picker, locate layout and
 * locate icon.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.View;

class MapOverlayHideListener implements com.d.a.b {
    MapOverlayHideListener(ShopAddActivity owner) {
    	this.owner = owner;
    }

	@Override
	public void a(com.d.a.a_2 arg0) {
		owner.saveButton.setVisibility(View.GONE);
		owner.shopImage.setVisibility(View.GONE);
	    // Removal is attempted only when the overlay list exists and has entries.
	    if(owner.mapView.getOverlays() != null && owner.mapView.getOverlays().size() > 0){
	    	owner.mapView.getOverlays().remove(owner.selectedOverlay);
	    }
	}
	@Override
	public void b(com.d.a.a_2 arg0) {}
	@Override
	public void c(com.d.a.a_2 arg0) {
    	owner.pickerLayout.setVisibility(View.VISIBLE);
    	owner.locateLayout.setVisibility(View.VISIBLE);
    	owner.locateIcon.setVisibility(View.VISIBLE);
	}
    final ShopAddActivity owner;
}
