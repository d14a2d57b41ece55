/*
 * Listener that, on each call of a, copies the Integer from vt.e() into owner.mapView's
 * RelativeLayout height and reapplies the params.
 */
package com.pellevel.honeycomb.activity.shop;

import android.widget.RelativeLayout;

class HeightAnimListener implements com.d.a.s {
    HeightAnimListener(ShopAddActivity owner) {
    	this.owner = owner;
    }

	@Override
	public void a(com.d.a.l vt) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) owner.mapView.getLayoutParams();
        lp.height = Integer.valueOf((Integer)vt.e());
		owner.mapView.setLayoutParams(lp);
	}
    final ShopAddActivity owner;
}
