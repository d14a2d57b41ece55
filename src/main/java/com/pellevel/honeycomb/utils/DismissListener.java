/*
 * Dialog button handler that closes the dialog, whichever button was pressed.
 */
package com.pellevel.honeycomb.utils;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
