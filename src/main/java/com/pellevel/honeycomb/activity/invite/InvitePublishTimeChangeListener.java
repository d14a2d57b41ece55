/*
 * Wheel listener that rebuilds the activity's pickedTime and the date label from the day, hour and
 * minute wheels whenever any wheel moves.
 */
package com.pellevel.honeycomb.activity.invite;

import android.view.View;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.widget.picker.WheelChangeListener;
import com.pellevel.honeycomb.widget.picker.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

class InvitePublishTimeChangeListener implements WheelChangeListener {

	final InvitePublishActivity activity;
	private final Calendar dayList;
	private final WheelView dayPicker;
	private final View currentDayNode;
	private final WheelView hourPicker;
	private final WheelView minutePicker;

	InvitePublishTimeChangeListener(
			InvitePublishActivity invitepublishactivity, Calendar calendar,
			WheelView dayWheel, View view, WheelView hourWheel,
			WheelView minuteWheel) {
		activity = invitepublishactivity;
		dayList = calendar;
		dayPicker = dayWheel;
		currentDayNode = view;
		hourPicker = hourWheel;
		minutePicker = minuteWheel;
	}

	@Override
	public void onWheelChanged(WheelView wheelview, int i, int j) {
		// The changed wheel and its values are ignored and all three wheels are read, so the
		// result does not depend on which one fired. Field 6 (DAY_OF_YEAR) adds the day wheel's
		// index to a clone of the base calendar.
		activity.pickedTime = (Calendar) dayList.clone();
		activity.pickedTime.add(6, dayPicker.getCurrentItem());
		DateFormat dateformat = new SimpleDateFormat("MMM d");
		((TextView) currentDayNode.findViewById(R.id.calendar_message))
				.setText((new StringBuilder()).append(
						1900 + activity.pickedTime.getTime().getYear()).append(
						"年").append(
						dateformat.format(activity.pickedTime.getTime())).append(
						"日").append(hourPicker.getCurrentItem()).append("点")
						.append(minutePicker.getCurrentItem()).append("分")
						.toString());
		// getYear counts from 1900, hence the added 1900 in the label. Hour and minute are set
		// after the label, using wheel indexes directly as HOUR_OF_DAY (11) and MINUTE (12).
		// Example: day 2, hour 9, minute 5 gives 09:05 two days after the base, with a label
		// ending 9点5分.
		activity.pickedTime.set(11, hourPicker.getCurrentItem());
		activity.pickedTime.set(12, minutePicker.getCurrentItem());
	}
}
