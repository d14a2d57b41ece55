/*
 * UI-thread step after the server switch is set to 1. It shows btn_rightsent with the label "关闭通知"
 * (turn off notifications) and stores 1 on the invite.
 */
package com.pellevel.honeycomb.activity.invite;
import com.pellevel.honeycomb.R;

class InviteDetailDisablePushTask implements Runnable {
	final InviteDetailDisablePushCallback owner;
	InviteDetailDisablePushTask(InviteDetailDisablePushCallback owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		owner.owner.setSpinnerSize(R.drawable.btn_rightsent, 1);
		owner.owner.setRightButtonText("关闭通知", 1);
		owner.owner.invite.setPushSwitch(1);
	}
}
