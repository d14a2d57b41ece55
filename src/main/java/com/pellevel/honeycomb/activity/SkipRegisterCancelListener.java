/*
 * Handles cancelling the registration-done dialog, for example with the back key, exactly as the
 * skip button does. It logs Skip for the Register event, ends the event, points the activity's
 * stored intent at FriendInviteActivity with isfromregister true, and finishes with RESULT_OK and
 * iswanshan false.
 */
package com.pellevel.honeycomb.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.pellevel.honeycomb.activity.friend.FriendInviteActivity;
import com.pellevel.honeycomb.statistics.MobclickAgent;

class SkipRegisterCancelListener implements DialogInterface.OnCancelListener {
    final RegisterDoneDialogRunnable owner;

    SkipRegisterCancelListener(RegisterDoneDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface arg0) {
        MobclickAgent.onEventWithValue(this.owner.activity, "Register", 2,
                "Skip");
        MobclickAgent.onEventEnd(this.owner.activity, "Register");
        this.owner.activity.intent.putExtra("isfromregister", true);
        this.owner.activity.intent.setClass(this.owner.activity, FriendInviteActivity.class);
        Intent intent2 = new Intent();
        intent2.putExtra("iswanshan", false);
        this.owner.activity.setResult(-1, intent2);
        this.owner.activity.finish();
    }
}
