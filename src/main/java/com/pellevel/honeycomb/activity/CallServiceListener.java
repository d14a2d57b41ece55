/*
 * Dialog handler on the settings screen: choice 0 starts a call to a fixed tel: number, and any
 * other choice only closes the dialog.
 */
package com.pellevel.honeycomb.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallServiceListener implements DialogInterface.OnClickListener {
	final UserSettingsActivity activity;

	CallServiceListener(final UserSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// ACTION_CALL dials at once, without the dialer's confirmation, and needs the CALL_PHONE
		// permission.
		if (which == 0) {
			Intent intent = new Intent(Intent.ACTION_CALL,
					Uri.parse("tel:12345678"));
			activity.startActivity(intent);
			dialog.dismiss();
		} else {
			dialog.dismiss();
		}
	}
}
