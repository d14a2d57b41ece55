/*
 * Shows the titled two-button success dialog on the set-new-password activity. It passes a
 * PasswordSuccessDialogListener bound to this runnable and a null second listener.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.utils.DialogUtils;

class PasswordSuccessDialogRunnable implements Runnable {
	
	final SetNewPasswordPostRunnable parent;
	
	PasswordSuccessDialogRunnable(
			SetNewPasswordPostRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		DialogUtils.showTitledTwoButtonDialog(parent.parent.activity, "", "恭喜你！你的新密码设置成功", "去首页", "", new PasswordSuccessDialogListener(this), null);
	}

}
