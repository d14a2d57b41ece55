/*
 * Shows a centered long "邀请成功" (invite sent) toast, then sets RESULT_OK before finishing so the
 * calling screen receives that result.
 */
package com.pellevel.honeycomb.activity.invite;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

class InvitePublishSuccessTask implements Runnable {
	final InvitePublishThirdActivity owner;
	InvitePublishSuccessTask(InvitePublishThirdActivity owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		Toast toast = Toast.makeText(owner, "邀请成功", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		owner.setResult(Activity.RESULT_OK);
		owner.finish();
	}
}
