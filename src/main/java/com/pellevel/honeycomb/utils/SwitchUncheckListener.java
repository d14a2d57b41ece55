/*
 * Dialog button handler used by WeChatShareUtils for the cancel button: it turns the given switch
 * off and then dismisses the dialog.
 */
package com.pellevel.honeycomb.utils;

import android.content.DialogInterface;

import com.pellevel.library.utils.switchlayout.Switch;

class SwitchUncheckListener implements DialogInterface.OnClickListener {
	private final Switch switchView;

	SwitchUncheckListener(Switch switchView) {
		this.switchView = switchView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switchView.setChecked(false);
		dialog.dismiss();
	}
}
