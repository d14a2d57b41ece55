/*
 * Handles the confirm tap on the photo picker. Before the adapter exists, or when nothing is
 * selected, it shows a message. With exactly one selection it stores the path, sets
 * ImageEditView.mode to 2, posts that mode to effectHandler and releases the main views. With two
 * or more it sends message 1 to loadHandler.
 */
package com.pellevel.pictureFilterSplicing;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final PictureCarryOutActivity activity;

	ConfirmClickListener(final PictureCarryOutActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.cursorAdapter != null) {
			final int count = activity.cursorAdapter.selectedPaths.size();
			if (count < 1) {
				PictureCarryOutActivity
						.showMessage("\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u5f20\u7167\u7247");
			} else if (count == 1) {
				activity.isLoaded = true;
				activity.filePath = (String) activity.cursorAdapter.selectedPaths.get(0);
				ImageEditView.mode = 2;
				activity.effectHandler.sendEmptyMessage(ImageEditView.mode);
				activity.releaseMainViews();
			} else {
				activity.loadHandler.sendEmptyMessage(1);
			}
		} else {
			PictureCarryOutActivity.showMessage("\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
		}
	}
}
