package com.pellevel.honeycomb.activity;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.pellevel.honeycomb.utils.ScreenUtils;

/**
 * One-time layout listener that sizes the four module buttons alike. Each gets the layout's width
 * minus 25dp, and a height derived from the fengwen button's aspect ratio.
 */
class ModulesLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final ModulesListActivity owner;

	private final RelativeLayout layout;

	ModulesLayoutListener(ModulesListActivity modulesListActivity,
			RelativeLayout relativeLayout) {
		owner = modulesListActivity;
		layout = relativeLayout;
	}

	@Override
	public void onGlobalLayout() {
		// k is the measured width divided by the measured height. A 600x300 button gives k = 2.
		double k = (owner.fengwenButton.getMeasuredWidth() * 1.0)
				/ (owner.fengwenButton.getMeasuredHeight() * 1.0);
		ViewGroup.LayoutParams fengwenParam = owner.fengwenButton.getLayoutParams();
		int a = ScreenUtils.dipToPx(owner, 25);
		fengwenParam.width = layout.getWidth() - a;
		// The height uses the button's current width, not the new width. With width 600 and k = 2
		// it is 300.
		fengwenParam.height = (int) (owner.fengwenButton.getWidth() / k);
		owner.fengwenButton.setLayoutParams(fengwenParam);
		// All four buttons share the same LayoutParams object, so they all get the same size.
		owner.shopButton.setLayoutParams(fengwenParam);
		owner.partyButton.setLayoutParams(fengwenParam);
		owner.homeButton.setLayoutParams(fengwenParam);
		ViewTreeObserver obs = layout.getViewTreeObserver();
		// Removing itself keeps the resizing from running again on every later layout pass.
		obs.removeGlobalOnLayoutListener(this);

	}

}
