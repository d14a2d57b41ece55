/*
 * Dialog button handler that only dismisses the dialog, ignoring which button was pressed.
 */
package com.pellevel.honeycomb.adapter;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final BannerAdapter adapter;

    DialogDismissListener(final BannerAdapter theAdapter) {
      adapter = theAdapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
