/*
 * Confirm-button handler of the unfollow dialog that closes the dialog and queues an
 * UnfollowCallback for the tapped row's view on TaskQueue.
 */
package com.pellevel.honeycomb.activity.home;

import android.content.DialogInterface;
import android.view.View;

import com.pellevel.honeycomb.utils.TaskQueue;

class UnfollowConfirmListener implements DialogInterface.OnClickListener {
    final HomeFollowShopListActivity activity;
    private final View view;

    UnfollowConfirmListener(HomeFollowShopListActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Queued after the dismiss, so the dialog closes whatever the request's outcome.
        TaskQueue.getInstance().enqueue(
                Boolean.valueOf(true),
                new UnfollowCallback(this, view), null);
    }
}
