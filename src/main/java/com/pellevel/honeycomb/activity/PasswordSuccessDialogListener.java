/*
 * Button handler for the password-success dialog. It walks three parent links back to
 * SetNewPasswordActivity and logs in with its phoneNumber and confirmPassword, the confirmation
 * value sent in the reset.
 */
package com.pellevel.honeycomb.activity;

import android.content.DialogInterface;

class PasswordSuccessDialogListener implements DialogInterface.OnClickListener {
	
	final PasswordSuccessDialogRunnable parent;
	
	PasswordSuccessDialogListener(
			final PasswordSuccessDialogRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		parent.parent.parent.activity.login(parent.parent.parent.activity.phoneNumber, parent.parent.parent.activity.confirmPassword);
	}

}
