/*
 * Wheel adapter listing 91 consecutive days from the base calendar. The first row is labelled
 * Today; each later row shows a weekday and a month-day date.
 */
package com.pellevel.honeycomb.activity.invite;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.widget.picker.ArrayWheelAdapter;
import com.pellevel.honeycomb.widget.picker.WheelAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class InvitePublishDayPickerAdapter extends ArrayWheelAdapter implements
		WheelAdapter {

	final InvitePublishActivity activity;
	/**
	 * Overwritten on every getView call, currentDay holds the date of the row built last.
	 */
	Calendar currentDay;
	private final int dayCount;
	Calendar baseDay;

	protected InvitePublishDayPickerAdapter(
			InvitePublishActivity invitepublishactivity, Context context,
			Calendar calendar) {
		super(context, R.layout.item_publish_calendar, 0);
		activity = invitepublishactivity;
		dayCount = 90;
		currentDay = null;
		baseDay = calendar;
		setItemTextResource(R.id.calendar_date);
	}

	@Override
	public int getItemCount() {
		// dayCount of 90 plus the base day gives 91 rows, positions 0 to 90.
		return dayCount + 1;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewgroup) {
		// Cloning leaves baseDay unchanged. Field 6 is Calendar.DAY_OF_YEAR, so position 3 gives
		// the date three days after baseDay, carrying across month and year ends.
		currentDay = (Calendar) baseDay.clone();
		currentDay.add(6, position);
		view = super.getView(position, view, viewgroup);
		TextView weekdayView = (TextView) view.findViewById(R.id.calendar_weekday);
		if (position == 0) {
			weekdayView.setText("");
		} else {
			// Both formats use the default locale. The row labels are filled in here after
			// super.getView, so getItemText returning an empty string does not leave the date
			// blank.
			SimpleDateFormat simpledateformat = new SimpleDateFormat("EEE");
			weekdayView.setText(simpledateformat.format(currentDay.getTime()));
		}
		TextView dateView = (TextView) view.findViewById(R.id.calendar_date);
		if (position == 0) {
			dateView.setText("Today");
			dateView.setTextColor(0xff0000f0);
		} else {
			dateView.setText((new SimpleDateFormat("MMM d")).format(currentDay
					.getTime()));
			dateView.setTextColor(0xff111111);
		}
		return view;
	}

	@Override
	protected CharSequence getItemText(int position) {
		return "";
	}
}
