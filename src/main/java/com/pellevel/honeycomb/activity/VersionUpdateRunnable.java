/*
 * Updates the title bar after the version check.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.R;

class VersionUpdateRunnable implements Runnable {

	final ModulesVersionCallback parent;

	VersionUpdateRunnable(ModulesVersionCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// A count of 0 passes check_version and 4 to setRightButtonImage. Any other count shows
		// ico_notif2 with the count as text, for example "3".
		if (parent.owner.updateCount == 0) {
			parent.owner.setRightButtonImage(R.drawable.check_version, 4);
		} else {
			parent.owner.setTitleBarText(R.drawable.ico_notif2,
					parent.owner.updateCount + "");
		}

	}

}
