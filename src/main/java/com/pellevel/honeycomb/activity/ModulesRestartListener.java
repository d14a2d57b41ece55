/*
 * Dialog listener that dismisses the dialog, unregisters the update receiver, asks ActivityManager
 * to restart this package, and finishes the modules screen.
 */
package com.pellevel.honeycomb.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;

class ModulesRestartListener implements DialogInterface.OnClickListener {

	final ModulesListActivity owner;

	ModulesRestartListener(ModulesListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 把该注册清除即可
		dialog.dismiss();
		// Unregistering first sets receiver to null, so the later onStop call does nothing.
		owner.unregisterBroadcastReceiver();
		ActivityManager am = (ActivityManager) owner
				.getSystemService(Context.ACTIVITY_SERVICE);
		am.restartPackage(owner.getPackageName());
		owner.finish();
	}

}
