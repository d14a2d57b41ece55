/*
 * Update button for a required update: opens the first version's download URI through
 * openUpdateAndExit, which also stops the service with the must flag, then closes the dialog.
 */
package com.pellevel.honeycomb.update;

import android.view.View;

import com.pellevel.honeycomb.serializable.bean.AppVersion;

//跳转到相应的uri，执行更新操作后并退出程序
class DownloadAndExitClickListener implements View.OnClickListener {
	
	final UpdateDialogActivity activity;
	
	DownloadAndExitClickListener(UpdateDialogActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openUpdateAndExit(((AppVersion )activity.appVersions.get(0)).getDownloadUri());
		activity.finish();
	}
}
