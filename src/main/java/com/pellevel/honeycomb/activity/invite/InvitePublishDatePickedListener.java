/*
 * Writes the picked day into the activity's shared date and shows it in the date field.
 */
package com.pellevel.honeycomb.activity.invite;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class InvitePublishDatePickedListener implements DatePickerDialog.OnDateSetListener {
	final InvitePublishThirdActivity owner;
	InvitePublishDatePickedListener(InvitePublishThirdActivity owner) {
		this.owner = owner;
	}
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The day goes to 1 first, so an old day such as 31 cannot spill past a shorter month
		// while the year and month change.
		owner.date.setDate(1);
		owner.date.setYear(year - 1900);
		owner.date.setMonth(monthOfYear);
		owner.date.setDate(dayOfMonth);
		// The year is stored minus 1900 and the month is 0-based. Picking 2024, month index 4, day
		// 9 shows "2024年5月9日".
		owner.dateView.setText(new StringBuilder().append(owner.date.getYear() + 1900).append("年")
				.append(owner.date.getMonth() + 1).append("月").append(owner.date.getDate()).append("日").toString());
	}
}
