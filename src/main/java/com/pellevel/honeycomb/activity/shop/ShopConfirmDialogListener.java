/*
 * Dialog button handler that closes the dialog and then queues a ShopFollowTask on the shared
 * TaskQueue.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.DialogInterface;

import com.pellevel.honeycomb.utils.TaskQueue;

class ShopConfirmDialogListener implements DialogInterface.OnClickListener {

    final ShopDetailPagerActivity activity;

    ShopConfirmDialogListener(ShopDetailPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();

        TaskQueue queue = TaskQueue.getInstance();
        // The task is built with this listener, which carries the activity reference.
        queue.enqueue(true, new ShopFollowTask(this));
    }

}
