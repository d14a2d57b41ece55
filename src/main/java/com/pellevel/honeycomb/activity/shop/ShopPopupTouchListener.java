/*
 * Dismisses popupWindow3, with its animation, when a touch lands outside anchorView's measured
 * bounds.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class ShopPopupTouchListener implements View.OnTouchListener {

    final ShopDetailPagerActivity activity;
    private final ImageView anchorView;

    ShopPopupTouchListener(ShopDetailPagerActivity activity, ImageView anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // a touch outside the anchor closes the popup
        if (motionEvent.getX() < 0 || motionEvent.getX() > anchorView.getMeasuredWidth() || motionEvent.getY() < 0 || motionEvent.getY() > anchorView.getMeasuredHeight()) {
            // For a 100 by 50 anchor, x = 120 or y = -5 counts as outside. The dismiss call runs
            // for every such touch event.
            activity.animatePopupDismiss(activity.popupWindow3);
        }
        // Returning false leaves the event unconsumed, so it still reaches other handlers.
        return false;
    }

}
