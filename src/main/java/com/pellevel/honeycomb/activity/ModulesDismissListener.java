/*
 * Dialog button listener for the modules screen that only dismisses the dialog. Button and owner
 * are unused.
 */
package com.pellevel.honeycomb.activity;

import android.content.DialogInterface;

/**
 * 最基本的对话框取消事件Listener
 * 
 */
class ModulesDismissListener implements DialogInterface.OnClickListener {

	final ModulesListActivity owner;

	ModulesDismissListener(ModulesListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
