/*
 * Runs a year wheel (1900 to 2024, so items 0 to 124) through setCurrentItem, a drag gesture and
 * cyclic mode. It records each change that the listener reports as an old/new pair.
 */
package com.pellevel.honeycomb.widget.picker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

	/** The year wheel (index = year - 1900) returns the year set or dragged to, and reports each change. */
	@Test
	public void wheelReturnsTheChosenValue() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		WheelView wheel = new WheelView(activity);
		NumericWheelAdapter years = new NumericWheelAdapter(activity, 1900, 2024);
		wheel.setViewAdapter(years);
		final List<int[]> changes = new ArrayList<int[]>();
		wheel.addChangeListener(new WheelChangeListener() {
			public void onWheelChanged(WheelView w, int oldValue, int newValue) {
				changes.add(new int[] {oldValue, newValue});
			}
		});

		wheel.setCurrentItem(90);
		// Item 90 of a wheel starting at 1900 renders as "1990".
		assertEquals("1990", ((TextView) years.getView(wheel.getCurrentItem(), null, wheel)).getText().toString());

		// Dragging down by two item heights moves two years back.
		float step = 40 * activity.getResources().getDisplayMetrics().density;
		long t = SystemClock.uptimeMillis();
		wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 100, 0));
		wheel.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 0, 100 + 2 * step + 1, 0));
		wheel.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 0, 100 + 2 * step + 1, 0));
		assertEquals(88, wheel.getCurrentItem());

		// Past the last year nothing changes, unless the wheel goes round.
		wheel.setCurrentItem(125);
		assertEquals(88, wheel.getCurrentItem());
		wheel.setCyclic(true);
		// In cyclic mode, 125 wraps round to 0.
		wheel.setCurrentItem(125);
		assertEquals(0, wheel.getCurrentItem());

		// Three changes: the set to 90, the drag from 90 to 88, and the wrap to 0. The second pair
		// is the drag.
		assertEquals(3, changes.size());
		assertEquals(90, changes.get(1)[0]);
		assertEquals(88, changes.get(1)[1]);
	}
}
