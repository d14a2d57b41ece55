/*
 * Dialog button handler that just dismisses the dialog, whichever button was pressed, and changes
 * no activity state.
 */
package com.pellevel.pictureFilterSplicing;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final PictureCarryOutActivity activity;

    DismissDialogListener(PictureCarryOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
