/*
 * Opens a three-item dialog when the head image is clicked. AvatarPickOnClickListener handles the
 * choice: index 0 opens the album, 1 the camera, and 2 cancels.
 */
package com.pellevel.honeycomb.activity.blog;

import android.app.AlertDialog;
import android.view.View;

import com.pellevel.honeycomb.widget.HeadImageClickListener;

class AvatarPickDialogListener implements HeadImageClickListener {
	final BlogListActivity activity;
	AvatarPickDialogListener(BlogListActivity owner) {
		this.activity = owner;
	}
	@Override
	public void onHeadImageClick(View view) {
		new AlertDialog.Builder(this.activity).setTitle("你想更改头像吗？").setItems(new String[] { "从相册选择", "从相机里选择", "取消" }, new AvatarPickOnClickListener(this)).show();
	}

}
