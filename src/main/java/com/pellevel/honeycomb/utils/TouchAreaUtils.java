/*
 * Enlarges a view's touch area by posting a TouchDelegateExpander to the view's parent, which must
 * be a View, so the hit rectangle is read on a later pass of the UI loop rather than during the
 * call.
 */
package com.pellevel.honeycomb.utils;

import android.content.Context;
import android.view.View;

public class TouchAreaUtils {

	public static void expandTouchArea(Context context, View view, int top,
			int bottom, int left, int right) {
		final View parent = (View) view.getParent();
		parent.post(new TouchDelegateExpander(view, context, parent));
	}

}
