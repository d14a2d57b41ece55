/*
 * On each call of a, sets owner.mapView's top margin to the Integer from vt.e() and reapplies its
 * RelativeLayout params.
 */
package com.pellevel.honeycomb.activity.shop;

import android.widget.RelativeLayout;

class MarginTopAnimListener implements com.d.a.s {
    MarginTopAnimListener(ShopAddActivity owner) {
    	this.owner = owner;
    }

	@Override
	public void a(com.d.a.l vt) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) owner.mapView.getLayoutParams();
        // Left, right and bottom margins are forced to 0 here.
        lp.setMargins(0, Integer.valueOf((Integer)vt.e()), 0, 0);
		owner.mapView.setLayoutParams(lp);
	}
    final ShopAddActivity owner;
}
