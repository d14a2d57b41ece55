/*
 * UI-thread step run after the invite update succeeds. It reveals the status text set to
 * id_btn_nowcancle_str and sets both the publish and the end button to GONE, so they also give up
 * their layout space.
 */
package com.pellevel.honeycomb.activity.invite;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pellevel.honeycomb.R;

class InviteDetailEndInviteViewTask implements Runnable {
	final InviteDetailEndInviteCallback owner;
	InviteDetailEndInviteViewTask(InviteDetailEndInviteCallback owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		((TextView) owner.owner.findViewById(R.id.invite_status)).setVisibility(View.VISIBLE);
		((TextView) owner.owner.findViewById(R.id.invite_status)).setText(R.string.id_btn_nowcancle_str);
		((Button) owner.owner.findViewById(R.id.btn_publish)).setVisibility(View.GONE);
		((Button) owner.owner.findViewById(R.id.btn_end)).setVisibility(View.GONE);
	}
}
