/*
 * Handles the "complete profile" button of the registration-done dialog: it logs the
 * AdditionalInfo value for the Register event, ends that event, and finishes the activity with
 * RESULT_OK.
 */
package com.pellevel.honeycomb.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.pellevel.honeycomb.statistics.MobclickAgent;

class CompleteProfileClickListener implements DialogInterface.OnClickListener {
    final RegisterDoneDialogRunnable owner;

    CompleteProfileClickListener(RegisterDoneDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        MobclickAgent.onEventWithValue(this.owner.activity, "Register", 2,
                "AdditionalInfo");
        MobclickAgent.onEventEnd(this.owner.activity, "Register");
        Intent intent2 = new Intent();
        // iswanshan true tells the caller the user chose to complete the profile; both skip
        // listeners send false.
        intent2.putExtra("iswanshan", true);
        this.owner.activity.setResult(-1, intent2);
        this.owner.activity.finish();
    }
}
