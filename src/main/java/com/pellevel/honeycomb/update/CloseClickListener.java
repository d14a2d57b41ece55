/*
 * Dismisses the update dialog by finishing the activity, saving no ignored version, so the same
 * update can appear again.
 */
package com.pellevel.honeycomb.update;

import android.view.View;

//关闭当前更新信息，并不记住被忽略的版本
class CloseClickListener implements View.OnClickListener {
	
	final UpdateDialogActivity activity;
	
	CloseClickListener(UpdateDialogActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
