/*
 * Dialog button handler that only dismisses the dialog, leaving the activity's drafts and their
 * checked state unchanged.
 */
package com.pellevel.honeycomb.activity.home;

import android.content.DialogInterface;

class DraftCancelClickListener implements DialogInterface.OnClickListener {
    final HomeDraftCartonActivity activity;

    DraftCancelClickListener(HomeDraftCartonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
