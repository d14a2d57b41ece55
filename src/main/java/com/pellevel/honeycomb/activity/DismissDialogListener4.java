package com.pellevel.honeycomb.activity;

import android.content.DialogInterface;

/**
 * Settings-screen dialog handler that closes the dialog whichever button was pressed; the activity
 * reference goes unused.
 */
class DismissDialogListener4 implements DialogInterface.OnClickListener {
	final UserSettingsActivity activity;

	DismissDialogListener4(final UserSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
