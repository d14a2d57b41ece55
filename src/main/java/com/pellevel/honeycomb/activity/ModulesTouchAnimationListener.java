/*
 * Listener for the press-down shrink animation. When the animation ends, it calls the modules
 * screen's playClickAnimation with 1 and the pressed view.
 */
package com.pellevel.honeycomb.activity;

import android.view.View;
import android.view.animation.Animation;

class ModulesTouchAnimationListener implements Animation.AnimationListener {

	final ModulesTouchListener parent;

	private final View view;

	ModulesTouchAnimationListener(ModulesTouchListener parent, View view) {
		this.parent = parent;
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The activity is reached through the ModulesTouchListener that created this listener.
		parent.owner.playClickAnimation(1, view);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
