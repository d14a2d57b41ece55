/*
 * Dialog button handler that only closes its dialog, with no other effect on the DialogHost.
 */
package com.pellevel.honeycomb.activity;

import android.content.DialogInterface;

class DialogDismissClickListener implements DialogInterface.OnClickListener {
    final DialogHost owner;

    DialogDismissClickListener(DialogHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface d, int tag) {
        d.dismiss();
    }
}
