/*
 * Handles the skip button of the registration-done dialog: logs Skip for the Register event and
 * ends it, then finishes with RESULT_OK and iswanshan false.
 */
package com.pellevel.honeycomb.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.pellevel.honeycomb.activity.friend.FriendInviteActivity;
import com.pellevel.honeycomb.statistics.MobclickAgent;

class SkipRegisterClickListener implements DialogInterface.OnClickListener {
    final RegisterDoneDialogRunnable owner;

    SkipRegisterClickListener(RegisterDoneDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        MobclickAgent.onEventWithValue(this.owner.activity, "Register", 2,
                "Skip");
        MobclickAgent.onEventEnd(this.owner.activity, "Register");
        // Only the activity's stored intent is changed here; this method starts no activity
        // itself.
        this.owner.activity.intent.putExtra("isfromregister", true);
        this.owner.activity.intent.setClass(this.owner.activity, FriendInviteActivity.class);
        Intent intent2 = new Intent();
        intent2.putExtra("iswanshan", false);
        this.owner.activity.setResult(-1, intent2);
        this.owner.activity.finish();
    }
}
