/*
 * Dialog button handler that resets the activity's modified flag to 0 and then finishes the edit
 * activity without saving anything.
 */
package com.pellevel.honeycomb.activity;

import android.content.DialogInterface;

class UserInfoEditDiscardListener implements DialogInterface.OnClickListener {
    final UserInfoEditActivity activity;

    UserInfoEditDiscardListener(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.modified = 0;
        activity.finish();
    }
}
