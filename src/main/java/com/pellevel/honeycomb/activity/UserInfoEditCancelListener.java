/*
 * Dialog button handler that only dismisses the dialog, leaving the edit screen and its modified
 * flag unchanged.
 */
package com.pellevel.honeycomb.activity;

import android.content.DialogInterface;

class UserInfoEditCancelListener implements DialogInterface.OnClickListener {
    final UserInfoEditActivity activity;

    UserInfoEditCancelListener(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
