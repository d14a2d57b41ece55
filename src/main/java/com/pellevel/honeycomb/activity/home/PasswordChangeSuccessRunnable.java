/*
 * Runs on the UI thread after a password change succeeds. It shows a long toast in Chinese saying
 * the password was changed, then finishes the activity.
 */
package com.pellevel.honeycomb.activity.home;

import android.widget.Toast;

class PasswordChangeSuccessRunnable implements Runnable {
    final PasswordChangeTask task;

    PasswordChangeSuccessRunnable(PasswordChangeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.activity, "密码修改成功", Toast.LENGTH_LONG).show();
        task.activity.finish();
    }
}
