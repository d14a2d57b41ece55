/*
 * Shows the message of a failed invite in a one-button dialog on the UI thread; the button's
 * handler hides the row's control.
 */
package com.pellevel.honeycomb.adapter;

import android.view.View;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.utils.DialogUtils;

class InviteErrorRunnable implements Runnable {
    final InviteResultCallback inviteTask;
    private final ApiException error;
    private final String customerId;
    private final View view;

    InviteErrorRunnable(InviteResultCallback inviteTask, ApiException error, String customerId, View view) {
        this.inviteTask = inviteTask;
        this.error = error;
        this.customerId = customerId;
        this.view = view;
    }

    @Override
    public void run() {
        // Uses the adapter's context, so it must be an activity that can host a dialog.
        DialogUtils.showSingleButtonDialog(this.inviteTask.adapter.context, "提示", this.error.getMessage(), new InviteErrorDialogListener(this, this.customerId, this.view));
    }
}
