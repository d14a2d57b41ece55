/*
 * Runs after the registration code request succeeds. It shows the success toast and opens
 * RegisterFirstActivity with the typed phone number in the phone extra.
 */
package com.pellevel.honeycomb.activity;

import android.content.Intent;
import android.widget.Toast;

import com.pellevel.honeycomb.R;

class OpenRegisterFirstRunnable implements Runnable {

    OpenRegisterFirstRunnable(final PhoneCheckCallback owner, final Intent intent) {
        super();
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public void run() {
        Toast.makeText(owner.activity, R.string.success_sms, Toast.LENGTH_LONG).show();
        intent.putExtra("phone", owner.activity.phoneEdit.getText().toString());
        intent.setClass(owner.activity, RegisterFirstActivity.class);
        // Started for a result, so RegisterFirstActivity's outcome comes back to
        // RegisterStartActivity under request code 2.
        owner.activity.startActivityForResult(intent, 2);
    }

    final PhoneCheckCallback owner;
    private final Intent intent;
}
