/*
 * Ignore button: stores the first version's number as a true preference, which isVersionIgnored
 * later reads to skip that version, then closes the dialog.
 */
package com.pellevel.honeycomb.update;

import android.view.View;

import com.pellevel.honeycomb.serializable.bean.AppVersion;

//忽略此版本更新，则将该更新版本号保存，以后不再弹出当前版本更新提示
class IgnoreClickListener implements View.OnClickListener {

	final UpdateDialogActivity activity;
	
	IgnoreClickListener(UpdateDialogActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.savePreference(((AppVersion )activity.appVersions.get(0)).getVersionNumber(), true);
		activity.finish();
	}
}
