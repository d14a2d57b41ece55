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
        // remove(int) drops the entry by index: the fan the task sent to the server.
        callback.dialogListener.activity.customers
                .remove(callback.position);
        callback.dialogListener.activity.adapter.notifyDataSetChanged();
    }
}
