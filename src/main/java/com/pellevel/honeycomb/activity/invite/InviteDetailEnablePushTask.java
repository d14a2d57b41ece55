/*
 * UI-thread step after the server switch is set to 2. It shows btn_notifon with the label "开启通知"
 * (turn on notifications) and stores 2 on the invite.
 */
package com.pellevel.honeycomb.activity.invite;
import com.pellevel.honeycomb.R;

class InviteDetailEnablePushTask implements Runnable {
	final InviteDetailEnablePushCallback owner;
	InviteDetailEnablePushTask(InviteDetailEnablePushCallback owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		owner.owner.owner.setSpinnerSize(R.drawable.btn_notifon, 1);
		owner.owner.owner.setRightButtonText("开启通知", 1);
		owner.owner.owner.invite.setPushSwitch(2);
	}
}
