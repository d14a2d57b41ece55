/*
 * Button that reads its own styleable attributes by name through ReflectionUtils and builds its
 * background from them. When both a default and a pressed drawable are given, it uses a state
 * drawable made from the two. When only the default is given, it uses that alone. Whenever a
 * background exists, the button listens to its own touches and shows the background in grey while
 * a finger is down.
 */
package com.pellevel.honeycomb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.pellevel.honeycomb.utils.ReflectionUtils;

public class PellevelButton extends Button implements View.OnTouchListener {

	public PellevelButton(Context context) {
		this(context, null);
	}

	public PellevelButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = null;
		try {
			// The attribute array and its indices are found by name at run time. If a lookup
			// throws ClassNotFoundException, the catch below skips all background setup.
			a = context.obtainStyledAttributes(attrs,
					ReflectionUtils.getStyleableArray("PellevelButton"));
			final Drawable defaultBg = a.getDrawable(ReflectionUtils
					.getResourceId("styleable", "PellevelButton_defaultDrawable"));
			final Drawable pressBg = a.getDrawable(ReflectionUtils
					.getResourceId("styleable", "PellevelButton_pressDrawable"));

			if (defaultBg != null && pressBg != null) {
				this.setBackgroundDrawable(ReflectionUtils.createStateDrawable(
						defaultBg, pressBg));
			} else if (defaultBg != null) {
				this.setBackgroundDrawable(defaultBg);
			}
			a.recycle();
		} catch (ClassNotFoundException e) {
		}

		// The listener is attached only when there is a background, because onTouch applies a
		// colour filter to getBackground() without a null check.
		if (this.getBackground() != null) {
			this.setOnTouchListener(this);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ColorMatrix matrix = new ColorMatrix();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Saturation 0 removes all colour, so the background turns grey while pressed.
			matrix.setSaturation(0);
			v.getBackground().setColorFilter(new ColorMatrixColorFilter(matrix));
			v.invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Saturation 1 is the identity matrix, which brings back the original colours on
			// release or cancel.
			matrix.setSaturation(1);
			v.getBackground().setColorFilter(new ColorMatrixColorFilter(matrix));
			v.invalidate();
			break;
		}
		// Returning false leaves the event unconsumed, so the Button's own press state and click
		// handling still run.
		return false;

	}
}
