/*
 * Runnable that puts btn2Result true on SearchPasswordActivity's launchIntent;
 * ResetPasswordMailTask posts it after a successful request.
 */
package com.pellevel.honeycomb.activity;

class MarkBtn2ResultRunnable implements Runnable {

    MarkBtn2ResultRunnable(final ResetPasswordMailTask owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.launchIntent.putExtra("btn2Result", true);
    }

    final ResetPasswordMailTask owner;
}
