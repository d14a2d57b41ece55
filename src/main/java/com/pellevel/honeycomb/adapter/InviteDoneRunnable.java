/*
 * Runs on the UI thread after a successful invite or follow and hides the row's control.
 */
package com.pellevel.honeycomb.adapter;

import android.view.View;

class InviteDoneRunnable implements Runnable {
    final InviteResultCallback inviteTask;
    private final String customerId;
    private final View view;

    InviteDoneRunnable(InviteResultCallback inviteTask, String customerId, View view) {
        this.inviteTask = inviteTask;
        this.customerId = customerId;
        this.view = view;
    }

    @Override
    public void run() {
        // Hides the view whether or not a customerId is set.
        if(this.customerId == null) {
            this.view.setVisibility(View.GONE);
        } else {
            this.view.setVisibility(View.GONE);
        }

    }
}
