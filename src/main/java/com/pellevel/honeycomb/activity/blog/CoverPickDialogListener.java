/*
 * Opens a three-item dialog when the cover is clicked. CoverPickOnClickListener acts on the chosen
 * index.
 */
package com.pellevel.honeycomb.activity.blog;

import android.app.AlertDialog;

import com.pellevel.honeycomb.widget.CoverClickCallback;

class CoverPickDialogListener implements CoverClickCallback {
	final BlogListActivity activity;
	CoverPickDialogListener(BlogListActivity owner) {
		this.activity = owner;
	}

	@Override
	public void onCoverClick() {
		new AlertDialog.Builder(this.activity).setTitle("你想更改封面吗？").setItems(new String[] { "从相册选择", "从相机里选择", "取消" }
				, new CoverPickOnClickListener(this)).show();
	}
}
