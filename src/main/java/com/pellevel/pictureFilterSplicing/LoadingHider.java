/*
 * Runnable that hides the loading layout and clears the static isEditing flag. Because it touches
 * a view, it must run on the UI thread.
 */
package com.pellevel.pictureFilterSplicing;

import android.view.View;
import android.widget.LinearLayout;

import com.c.resources.WidgetIds;

/**
 * 隐藏加载中的界面
 *
 */
class LoadingHider implements Runnable {
	final PictureCarryOutActivity activity;

	LoadingHider(final PictureCarryOutActivity activity) {
		this.activity = activity;
	}

	public void run() {
		((LinearLayout) activity.findViewById(WidgetIds.gp_ll_loading))
				.setVisibility(View.GONE);
		PictureCarryOutActivity.isEditing = false;
	}
}
