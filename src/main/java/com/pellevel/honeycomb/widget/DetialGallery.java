/*
 * Gallery that handles a fling by comparing the start and end x-positions and sending itself one
 * direction key.
 */
package com.pellevel.honeycomb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class DetialGallery extends Gallery{

	public DetialGallery(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		
	}

	private boolean isFlingRight(MotionEvent e1, MotionEvent e2) {
		// 判定水平滑动方向
		if (e2.getX() > e1.getX())
			return true;
		else
			return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		int keyCode;
		// A finger moving right (end x greater than start x) sends DPAD_LEFT to show the previous
		// item; equal x counts as moving left and sends DPAD_RIGHT.
		if (isFlingRight(e1, e2))
			keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
		else
			keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
		// 以方向键代替惯性滑动，一次只切换一项
		return onKeyDown(keyCode, null);
	}
}
