/*
 * Update button for an ordinary update: opens the first version's download URI through openUrl,
 * which also broadcasts the stop action, then closes the dialog.
 */
package com.pellevel.honeycomb.update;

import android.view.View;

import com.pellevel.honeycomb.serializable.bean.AppVersion;

/**
 * 跳转到对应的Url执行下载操作
 */
class DownloadClickListener implements View.OnClickListener {
	
	final UpdateDialogActivity activity;
	
	DownloadClickListener(UpdateDialogActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openUrl(((AppVersion )activity.appVersions.get(0)).getDownloadUri());
		activity.finish();
	}
}
