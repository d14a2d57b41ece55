package com.pellevel.honeycomb.activity.home;

import android.content.DialogInterface;
import android.view.View;

import com.pellevel.honeycomb.utils.TaskQueue;

class FollowRemoveClickListener implements DialogInterface.OnClickListener {
    final HomeFollowListActivity activity;
    private final View view;

    FollowRemoveClickListener(HomeFollowListActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ItemActionCallback does the work through TaskQueue. The row view is passed on so the
        // entry is found now, on the UI thread, when the callback is built.
        TaskQueue.getInstance().enqueue(Boolean.valueOf(true), new ItemActionCallback(this, view), null);
    }
}
