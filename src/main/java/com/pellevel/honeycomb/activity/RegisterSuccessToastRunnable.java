/*
 * Runs on the UI thread after a code is sent: shows the code-sent toast and posts countdownTask
 * with no delay, so the first countdown tick happens right away.
 */
package com.pellevel.honeycomb.activity;

import android.widget.Toast;

import com.pellevel.honeycomb.R;

class RegisterSuccessToastRunnable implements Runnable {
    final RegisterFirstSubmitTask task;

    RegisterSuccessToastRunnable(RegisterFirstSubmitTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.activity, R.string.phone_code_sent, Toast.LENGTH_LONG).show();
        task.activity.handler.postDelayed(task.activity.countdownTask, 0);
    }
}
