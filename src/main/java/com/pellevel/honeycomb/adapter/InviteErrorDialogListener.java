/*
 * Closes the error dialog after a failed invite and hides the row's control in either case.
 */
package com.pellevel.honeycomb.adapter;

import android.content.DialogInterface;
import android.view.View;

class InviteErrorDialogListener implements DialogInterface.OnClickListener {
    final InviteErrorRunnable errorTask;
    private final String customerId;
    private final View view;

    InviteErrorDialogListener(InviteErrorRunnable errorTask, String customerId, View view) {
        this.errorTask = errorTask;
        this.customerId = customerId;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Both branches hide the view, so a failed invite still removes the control.
        if(this.customerId == null) {
            this.view.setVisibility(View.GONE);
        } else {
            this.view.setVisibility(View.GONE);
        }

    }
}
