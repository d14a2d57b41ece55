/*
 * Dialog button handler that only dismisses the dialog it belongs to.
 */
package com.pellevel.honeycomb.activity.bind;

import android.content.DialogInterface;

class DismissOnClickListener implements DialogInterface.OnClickListener {
	final BoundByOtherRunnable owner;

	DismissOnClickListener(BoundByOtherRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
