/*
 * UI-thread step that shows the outcome of a processed invite. Status 1 shows id_btn_nowagree_str
 * and status 2 shows id_btn_nowreject_str; each also hides the edit_discuss reply area.
 */
package com.pellevel.honeycomb.activity.invite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellevel.honeycomb.R;

class InviteDetailStatusTextTask implements Runnable {
	final InviteDetailStatusCallback owner;
	private final int status;
	InviteDetailStatusTextTask(InviteDetailStatusCallback owner, int status) {
		this.owner = owner;
		this.status = status;
	}
	@Override
	public void run() {
		// Any other status leaves every view unchanged, so the reply area stays visible.
		if (status == 1) {
			((TextView) owner.owner.findViewById(R.id.invite_status)).setVisibility(View.VISIBLE);
			((TextView) owner.owner.findViewById(R.id.invite_status)).setText(R.string.id_btn_nowagree_str);
			((LinearLayout) owner.owner.findViewById(R.id.edit_discuss)).setVisibility(View.GONE);
		} else if (status == 2) {
			((TextView) owner.owner.findViewById(R.id.invite_status)).setVisibility(View.VISIBLE);
			((TextView) owner.owner.findViewById(R.id.invite_status)).setText(R.string.id_btn_nowreject_str);
			((LinearLayout) owner.owner.findViewById(R.id.edit_discuss)).setVisibility(View.GONE);
		}
	}
}
