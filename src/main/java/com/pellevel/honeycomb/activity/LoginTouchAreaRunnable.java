/*
 * Widens the touch areas of the login screen's username and password inputs with TouchDelegates.
 * It reads getHitRect, so it needs laid-out views, because before layout the rect is empty.
 */
package com.pellevel.honeycomb.activity;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.pellevel.honeycomb.utils.ScreenUtils;

/**
 * 增加点击区域
 *
 */
class LoginTouchAreaRunnable implements Runnable {

	private final View anchorView;

	final LoginActivity owner;

	LoginTouchAreaRunnable(LoginActivity owner, View anchor) {
		this.owner = owner;
		anchorView = anchor;
	}

	@Override
	public void run() {
		Rect loginRect = new Rect();
		owner.usernameInput.getHitRect(loginRect);
		// The username rect grows 14.5dp up and down, 50px left and 10px right. A rect of
		// (100,200,400,260) at density 2 becomes about (50,171,410,289).
		loginRect.top -= ScreenUtils.dipToPx(owner, 14.5f);
		loginRect.bottom += ScreenUtils.dipToPx(owner, 14.5f);
		loginRect.left -= 50;
		loginRect.right += 10;
		TouchDelegate loginTouchDelegate = new TouchDelegate(loginRect,
				owner.usernameInput);
		anchorView.setTouchDelegate(loginTouchDelegate);

		/* 重新设置password的delegate */
		TouchDelegate passwordTouchDelegate = new TouchDelegate(loginRect,
				owner.passwordInput);
		// The password delegate reuses the rect computed from the username input, applied in the
		// password input's parent.
		View passwordLayout = (View) owner.passwordInput.getParent();
		passwordLayout.setTouchDelegate(passwordTouchDelegate);
	}

}
