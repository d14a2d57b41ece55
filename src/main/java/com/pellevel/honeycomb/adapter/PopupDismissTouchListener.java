/*
 * Closes the adapter's popup on any touch outside the arrow's box, and always lets the touch
 * continue.
 */
package com.pellevel.honeycomb.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class PopupDismissTouchListener implements View.OnTouchListener {
    private final ImageView arrowView;
	private final RelativeLayout popupLayout;
	private final View anchorView;
	final BlogListAdapter adapter;

    PopupDismissTouchListener(BlogListAdapter adapter2, ImageView arrowView, RelativeLayout popupLayout,
            View anchorView) {
        adapter = adapter2;
        this.arrowView = arrowView;
        this.popupLayout = popupLayout;
        this.anchorView = anchorView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Dismiss the popup when the touch lands outside its area
        if ((motionEvent.getX() < adapter.windowLocation[0] - ((float) arrowView.getMeasuredWidth())
                || motionEvent.getX() > ((float) adapter.windowLocation[0])
                || motionEvent.getY() < ((float) (adapter.windowLocation[1] - (popupLayout.getMeasuredHeight() / 2 - anchorView
                        .getMeasuredHeight() / 2)))
                || motionEvent.getY() > ((float) (adapter.windowLocation[1]
                        - (popupLayout.getMeasuredHeight() / 2 - anchorView.getMeasuredHeight() / 2) + arrowView
                        .getMeasuredHeight())))
                && adapter.popupWindow.isShowing()) {
            adapter.popupWindow.dismiss();
        }
        // Returning false leaves the touch unconsumed, so the view's normal handling still runs.
        return false;
    }
}
