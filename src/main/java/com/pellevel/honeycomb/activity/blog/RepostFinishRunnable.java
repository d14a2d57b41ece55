/*
 * RepostTask posts this after every API call succeeds. It shows a centered long success toast,
 * sets RESULT_OK on BlogRepostActivity and finishes it, so a caller that started the screen for a
 * result gets RESULT_OK.
 */
package com.pellevel.honeycomb.activity.blog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

class RepostFinishRunnable implements Runnable {
    final RepostTask task;

    RepostFinishRunnable(RepostTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast toast = Toast.makeText(task.activity, "转发成功", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        task.activity.setResult(Activity.RESULT_OK);
        task.activity.finish();
    }
}
