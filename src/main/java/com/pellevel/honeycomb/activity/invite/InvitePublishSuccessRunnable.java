/*
 * UI-thread task for a created invite. It shows a centred long toast, sets result -1 (RESULT_OK),
 * raises InviteListActivity.needsRefresh and finishes the publish screen.
 */
package com.pellevel.honeycomb.activity.invite;

import android.view.Gravity;
import android.widget.Toast;

class InvitePublishSuccessRunnable implements Runnable {

	final InvitePublishSubmitTask task;

	InvitePublishSuccessRunnable(InvitePublishSubmitTask submitTask) {
		task = submitTask;
	}

	@Override
	public void run() {
		Toast toast = Toast.makeText(task.activity, "邀请成功", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		task.activity.setResult(-1);
		InviteListActivity.needsRefresh = true;
		task.activity.finish();
	}
}
