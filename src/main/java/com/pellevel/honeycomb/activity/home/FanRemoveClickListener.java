package com.pellevel.honeycomb.activity.home;

import android.content.DialogInterface;
import android.view.View;

import com.pellevel.honeycomb.utils.TaskQueue;

class FanRemoveClickListener implements DialogInterface.OnClickListener {
    final HomeFansListActivity activity;
    private final View view;

    FanRemoveClickListener(HomeFansListActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Runs the removal through TaskQueue. The row view is passed on so the fan's position is
        // found now, on the UI thread, when the task is created.
        TaskQueue.getInstance().enqueue(Boolean.valueOf(true), new FanRemoveTask(this, view), null);
    }
}
