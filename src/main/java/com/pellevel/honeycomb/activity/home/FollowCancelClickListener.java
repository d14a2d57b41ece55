/*
 * Dialog button handler that only dismisses the dialog. Nothing is sent to the server and the
 * follow list is left as it was.
 */
package com.pellevel.honeycomb.activity.home;

import android.content.DialogInterface;

class FollowCancelClickListener implements DialogInterface.OnClickListener {
    final HomeFollowListActivity activity;

    FollowCancelClickListener(HomeFollowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
