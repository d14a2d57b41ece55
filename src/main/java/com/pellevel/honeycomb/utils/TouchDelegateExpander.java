/*
 * Runnable that grows a view's hit rectangle and installs it as the parent's TouchDelegate.
 */
package com.pellevel.honeycomb.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

class TouchDelegateExpander implements Runnable {
	private final View view;
	private final Context context;
	private final View parent;

	TouchDelegateExpander(View view, Context context, View parent) {
		this.view = view;
		this.context = context;
		this.parent = parent;
	}

	@Override
	public void run() {
		Rect rect = new Rect();
		// getHitRect gives the view's bounds in the parent's coordinates, which is what
		// TouchDelegate expects.
		view.getHitRect(rect);
		// The vertical growth is 14.5 dp each way, converted to pixels. The left and right growth
		// of 50 and 10 are raw pixels.
		rect.top -= ScreenUtils.dipToPx(context, 14.5F);
		rect.bottom += ScreenUtils.dipToPx(context, 14.5F);
		rect.left -= 50;
		rect.right += 10;
		// A parent holds one TouchDelegate, so this replaces any delegate set before.
		parent.setTouchDelegate(new TouchDelegate(rect, view));
	}
}
