/*
 * Touch listener for the map view that stops parent views from intercepting the gesture between
 * finger down and finger up, and hands every event to owner.onTouchEvent.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.MotionEvent;
import android.view.View;

class ShopMapTouchListener implements View.OnTouchListener {
    ShopMapTouchListener(ShopAddActivity owner) {
    	this.owner = owner;
    }

	@Override
	public boolean onTouch(View arg0, MotionEvent event) {
        switch(event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        	arg0.getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_UP:
			arg0.getParent().requestDisallowInterceptTouchEvent(false);
			break;
        default:
        	break;
    	}
        // The activity's handler decides whether the event counts as consumed.
        return owner.onTouchEvent(event);
	}

    final ShopAddActivity owner;
}
