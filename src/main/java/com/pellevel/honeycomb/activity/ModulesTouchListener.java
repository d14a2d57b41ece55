/*
 * Touch handler for the module buttons. On press it records the down point and starts a 120ms
 * shrink to 95% around the center. On release it compares the two points to choose between the tap
 * animation and springing back.
 */
package com.pellevel.honeycomb.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

class ModulesTouchListener implements View.OnTouchListener {

	final ModulesListActivity owner;

	ModulesTouchListener(ModulesListActivity owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Shared fields on the owner hold the touch state, so only one button press is tracked
			// at a time.
			owner.touchFlag = 0;
			owner.downX = event.getX();
			owner.downY = event.getY();
			AnimationSet animationSet = new AnimationSet(true);
			Animation selectAnimation = new ScaleAnimation(1.0f, 0.95f, 1.0f,
					0.95f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			animationSet.addAnimation(selectAnimation);
			animationSet.setDuration(120);
			// fillAfter keeps the view shrunk until the tap or spring-back animation replaces it.
			animationSet.setFillAfter(true);
			animationSet
					.setAnimationListener(new ModulesTouchAnimationListener(
							this, v));
			v.startAnimation(animationSet);

		} else {
			if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				owner.upX = event.getX();
				owner.upY = event.getY();
				// A release under 10px on both axes counts as a tap.
				if (event.getAction() == MotionEvent.ACTION_UP
						&& Math.abs(owner.downX - owner.upX) < 10
						&& Math.abs(owner.downY - owner.upY) < 10) {
					owner.playClickAnimation(2, v);
					return true;
				}
				// Reached on a cancel or when either axis moved at least 10px. Either case
				// springs the view back to full size.
				if (event.getAction() == MotionEvent.ACTION_CANCEL
						|| Math.abs(owner.downX - owner.upX) >= 10
						|| Math.abs(owner.downY - owner.upY) >= 10) {

					AnimationSet restAnimationSet = new AnimationSet(true);
					Animation restAnimation = new ScaleAnimation(0.95f, 1.0f, 0.95f,
							1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
							Animation.RELATIVE_TO_SELF, 0.5f);
					restAnimationSet.addAnimation(restAnimation);
					restAnimationSet.setDuration(80);
					v.startAnimation(restAnimationSet);
				}
			}

			// Move events and every release are consumed here.
			return true;
		}

		// Only ACTION_DOWN reaches this point. Returning false leaves it to the view's own
		// handling, which must consume it for the later events to arrive.
		return false;
	}

}
