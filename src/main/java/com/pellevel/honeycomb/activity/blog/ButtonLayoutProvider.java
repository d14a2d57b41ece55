/*
 * Builds FrameLayout parameters for a view in BlogListActivity: wrap-content width and height (-2
 * is WRAP_CONTENT), bottom gravity, and the left and bottom margins given to the constructor.
 * Every call returns a new object, so one caller's changes never reach another.
 */
package com.pellevel.honeycomb.activity.blog;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.pellevel.library.utils.LayoutParamsProvider;

class ButtonLayoutProvider implements LayoutParamsProvider {
	final BlogListActivity activity;
	private final int leftMargin;
	private final int bottomMargin;

	ButtonLayoutProvider(BlogListActivity paramah, int paramInt1, int paramInt2) {
		this.activity = paramah;
		this.leftMargin = paramInt1;
		this.bottomMargin = paramInt2;
	}

	public FrameLayout.LayoutParams createLayoutParams() {
		FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(
				-2, -2);
		localLayoutParams.leftMargin = leftMargin;
		localLayoutParams.bottomMargin = bottomMargin;
		localLayoutParams.gravity = Gravity.BOTTOM;
		return localLayoutParams;
	}
}
