/*
 * Dialog click listener that only dismisses the dialog. ShowAccountExistsDialogRunnable passes it
 * alongside GoToLoginListener on the account-exists dialog.
 */
package com.pellevel.honeycomb.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    DismissDialogListener(final ShowAccountExistsDialogRunnable owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

    final ShowAccountExistsDialogRunnable owner;
}
