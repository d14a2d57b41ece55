/*
 * Runs the same steps as RepostFinishRunnable, but is reached through a BlogCommentTask: a
 * centered long success toast, then RESULT_OK and finish on that task's activity.
 */
package com.pellevel.honeycomb.activity.blog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

class RepostSuccessRunnable implements Runnable {
    /**
     * Holds the task, not an activity; the activity itself is reached as activity.activity.
     */
    final BlogCommentTask activity;

    RepostSuccessRunnable(BlogCommentTask activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast toast = Toast.makeText(activity.activity, "转发成功", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        activity.activity.setResult(Activity.RESULT_OK);
        activity.activity.finish();
    }
}
