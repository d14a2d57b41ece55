/*
 * Gesture listener that reports whether MyScrollView should keep handling a scroll. While touched
 * is set, a mostly vertical move keeps it set and a mostly horizontal move clears it.
 */
package com.pellevel.honeycomb.activity.shop;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
	final MyScrollView scrollView;

	ScrollGestureListener(MyScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (scrollView.touched) {
			// Ties count as vertical: distanceY 5 with distanceX 5 keeps touched true, while
			// distanceX 6 clears it. Once false, touched is never set back to true here.
			if (Math.abs(distanceY) >= Math.abs(distanceX)) {
				scrollView.touched = true;
			} else {
				scrollView.touched = false;
			}
		}
		return scrollView.touched;
	}
}
