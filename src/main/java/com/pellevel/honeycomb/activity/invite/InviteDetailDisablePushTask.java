package com.pellevel.honeycomb.activity.invite;

class InviteDetailDisablePushTask implements Runnable {
	final InviteDetailDisablePushCallback owner;
	InviteDetailDisablePushTask(InviteDetailDisablePushCallback owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		owner.owner.setSpinnerSize(2130837679, 1);
		owner.owner.setRightButtonText("关闭通知", 1);
		// Keeps the local invite in step with the value 1 just sent.
		owner.owner.invite.setPushSwitch(1);
	}
}
