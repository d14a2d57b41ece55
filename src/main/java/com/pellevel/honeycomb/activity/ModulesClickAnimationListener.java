/*
 * After the click animation ends, fires the view's click handler. callOnClick exists only from API
 * 15, so older devices use performClick.
 */
package com.pellevel.honeycomb.activity;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;

class ModulesClickAnimationListener implements Animation.AnimationListener {

	final ModulesListActivity owner;
	private final View view;

	ModulesClickAnimationListener(ModulesListActivity owner, View view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (Build.VERSION.SDK_INT >= 15) {
			this.view.callOnClick();
		} else {
			this.view.performClick();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
