package com.pellevel.honeycomb.activity.home;

import android.view.View;

class FanRemoveRunnable implements Runnable {
    final FanRemoveTask callback;
    private final View view;

    FanRemoveRunnable(FanRemoveTask callback, View view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public void run() {
        // The position is looked up again on the UI thread, and remove(int) drops the entry by
        // index.
        callback.dialogListener.activity.customers
                .remove(callback.dialogListener.activity.listView.getPositionForView(view));
        callback.dialogListener.activity.adapter.notifyDataSetChanged();
    }
}
