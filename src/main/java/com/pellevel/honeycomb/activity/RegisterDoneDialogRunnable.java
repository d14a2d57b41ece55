/*
 * Shows the registration-succeeded dialog on RegisterFirstActivity and keeps its builder in
 * activity.dialogBuilder. The positive button skips, and the neutral button goes to profile
 * completion. Cancelling the dialog, for example with the back key, takes the same path as
 * skipping.
 */
package com.pellevel.honeycomb.activity;

import android.app.AlertDialog;

class RegisterDoneDialogRunnable implements Runnable {
    final RegisterFirstActivity activity;

    RegisterDoneDialogRunnable(RegisterFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dialogBuilder = new AlertDialog.Builder(activity);
        activity.dialogBuilder.setTitle("注册成功");
        activity.dialogBuilder.setMessage("是否立即完善资料，让更多好友找到你");
        activity.dialogBuilder.setPositiveButton("跳过",
                new SkipRegisterClickListener(this));
        activity.dialogBuilder.setNeutralButton("完善资料",
                new CompleteProfileClickListener(this));
        activity.dialogBuilder.setOnCancelListener(new SkipRegisterCancelListener(this));
        activity.dialogBuilder.show();
    }
}
