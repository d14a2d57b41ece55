/*
 * Dialog button handler that only dismisses its dialog and changes nothing on
 * HomeFollowShopListActivity.
 */
package com.pellevel.honeycomb.activity.home;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final HomeFollowShopListActivity activity;

    DismissDialogListener(HomeFollowShopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
