/*
 * Dialog button handler that only dismisses the dialog. Nothing is sent to the server and the fans
 * list is left as it was.
 */
package com.pellevel.honeycomb.activity.home;

import android.content.DialogInterface;

class FansCancelClickListener implements DialogInterface.OnClickListener {
    final HomeFansListActivity activity;

    FansCancelClickListener(HomeFansListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
