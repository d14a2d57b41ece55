/*
 * UI-thread handler for PhoneCheckCallback's API code 4003. It toasts the server's error message,
 * then continues to RegisterFirstActivity with the typed phone, just as the success path does.
 */
package com.pellevel.honeycomb.activity;

import android.content.Intent;
import android.widget.Toast;

import com.pellevel.honeycomb.api.ApiException;

class ToastErrorRunnable implements Runnable {

    ToastErrorRunnable(final PhoneCheckCallback owner, final ApiException e, final Intent intent) {
        super();
        this.owner = owner;
        exception = e;
        this.intent = intent;
    }

    @Override
    public void run() {
        Toast.makeText(owner.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
        intent.putExtra("phone", owner.activity.phoneEdit.getText().toString());
        intent.setClass(owner.activity, RegisterFirstActivity.class);
        // Uses the same request code 2 as OpenRegisterFirstRunnable, so both launches return to
        // the activity under one code.
        owner.activity.startActivityForResult(intent, 2);
    }

    final PhoneCheckCallback owner;
    private final ApiException exception;
    private final Intent intent;
}
