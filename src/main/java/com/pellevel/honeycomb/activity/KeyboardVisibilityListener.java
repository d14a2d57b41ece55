/*
 * Layout listener for the conversation screen. It shows the messages separator whenever the input
 * view is visible or the watched view is much shorter than its window root, and hides it
 * otherwise.
 */
package com.pellevel.honeycomb.activity;

import android.view.View;
import android.view.ViewTreeObserver;

import com.pellevel.honeycomb.R;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final UserMessagesDetailActivity activity;
	
	private final View rootView;
	private final View inputView;

	KeyboardVisibilityListener(final UserMessagesDetailActivity activity, final View rootView,
			final View inputView) {
		this.activity = activity;
		this.rootView = rootView;
		this.inputView = inputView;
	}

	@Override
	public void onGlobalLayout() {
		// heightDiff is how much taller the window root is than rootView. For example, heights of
		// 1920 and 1100 give 820, which passes the 100-pixel threshold, so the separator shows
		// even when inputView is gone.
		int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
		if ((inputView.getVisibility() != View.GONE) || (heightDiff > 100)) {
			activity.findViewById(R.id.messages_separator).setVisibility(View.VISIBLE);
		} else {
			activity.findViewById(R.id.messages_separator).setVisibility(View.GONE);
		}
	}
}
