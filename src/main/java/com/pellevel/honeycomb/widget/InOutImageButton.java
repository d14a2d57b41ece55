/*
 * ImageButton that makes itself visible as soon as any animation on it starts and passes the end
 * of each animation to the overridable onAnimationDone hook. startAnimation also keeps the
 * animation it was given and asks the whole view tree to redraw.
 */
package com.pellevel.honeycomb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;

/**
 * ImageButton used for in/out animations; it becomes visible whenever an
 * animation starts.
 */
public class InOutImageButton extends ImageButton {

	private Animation animation;

	public InOutImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public InOutImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InOutImageButton(Context context) {
		super(context);
	}

	@Override
	protected void onAnimationEnd() {
		super.onAnimationEnd();
		// Runs after the superclass has finished its own end-of-animation handling, so the hook
		// sees the settled view.
		onAnimationDone();
	}

	@Override
	protected void onAnimationStart() {
		super.onAnimationStart();
		setVisibility(View.VISIBLE);
	}

	public void onAnimationDone() {
		// Called when an animation ends; subclasses override this
	}

	@Override
	public void startAnimation(Animation animation) {
		super.startAnimation(animation);
		this.animation = animation;
		// postInvalidate queues the redraw instead of drawing at once, and may be called from a
		// thread other than the UI thread.
		getRootView().postInvalidate();
	}
}
