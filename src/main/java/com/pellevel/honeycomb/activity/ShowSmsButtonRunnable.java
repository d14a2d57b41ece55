/*
 * Activates the SMS send button once suppliers are loaded: sets its label and makes the activity
 * its click listener. It changes views, so it runs on the UI thread.
 */
package com.pellevel.honeycomb.activity;

import android.widget.Button;

import com.pellevel.honeycomb.R;

class ShowSmsButtonRunnable implements Runnable {
    final RegisterQuickLoadTask task;

    ShowSmsButtonRunnable(RegisterQuickLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ((Button)task.activity.findViewById(R.id.sms_send)).setText("发送短信");
        ((Button)task.activity.findViewById(R.id.sms_send)).setOnClickListener(task.activity);
    }
}
