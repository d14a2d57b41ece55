/*
 * Writes the picked hour and minute into the activity's shared date and shows them with 点/分
 * separators and no zero padding, so 9 and 5 give "9点5分".
 */
package com.pellevel.honeycomb.activity.invite;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class InvitePublishTimePickedListener implements TimePickerDialog.OnTimeSetListener {
	final InvitePublishThirdActivity owner;
	InvitePublishTimePickedListener(InvitePublishThirdActivity owner) {
		this.owner = owner;
	}
	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		owner.date.setHours(hourOfDay);
		owner.date.setMinutes(minute);
		owner.timeView.setText(new StringBuilder().append(owner.date.getHours()).append("点")
				.append(owner.date.getMinutes()).append("分").toString());
	}
}
