/*
 * Dialog button listener that leaves the registration screen for LoginActivity, reaching the
 * activity through the ShowAccountExistsDialogRunnable to PhoneCheckCallback chain.
 */
package com.pellevel.honeycomb.activity;

import android.content.DialogInterface;
import android.content.Intent;

class GoToLoginListener implements DialogInterface.OnClickListener {

    GoToLoginListener(final ShowAccountExistsDialogRunnable owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final Intent intent = new Intent();
        intent.setClass(owner.owner.activity, LoginActivity.class);
        owner.owner.activity.startActivity(intent);
        // finish() removes the registration activity from the back stack, so Back from the login
        // screen does not return here.
        owner.owner.activity.finish();

    }

    final ShowAccountExistsDialogRunnable owner;
}
