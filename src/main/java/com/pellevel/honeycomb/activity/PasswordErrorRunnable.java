/*
 * UI-thread step that shows the ApiException's message in a message dialog with an empty title.
 * The dialog appears on the set-new-password activity, reached through the SetNewPasswordCallback
 * parent.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.utils.DialogUtils;

class PasswordErrorRunnable implements Runnable {
	
	final SetNewPasswordCallback parent;
	private final ApiException error;
	
	PasswordErrorRunnable(final SetNewPasswordCallback parent,
			final ApiException error) {
		this.parent = parent;
		this.error = error;
	}

	@Override
	public void run() {
		DialogUtils.showMessageDialogText(parent.activity, "", error.getMessage());
	}

}
