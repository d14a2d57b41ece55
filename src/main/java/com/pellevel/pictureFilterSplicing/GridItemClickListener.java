/*
 * Toggles selection of the tapped grid cell in the activity's adapter. It then rewrites the tips
 * text, inserting the selected count returned by toggleSelection between two fixed strings.
 */
package com.pellevel.pictureFilterSplicing;

import android.view.View;
import android.widget.AdapterView;

final class GridItemClickListener implements AdapterView.OnItemClickListener {
	final PictureCarryOutActivity activity;

	GridItemClickListener(final PictureCarryOutActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		final int count = activity.cursorAdapter.toggleSelection(position);
		activity.tipsString = "\u6700\u591a\u652f\u63013\u5f20\u7167\u7247\uff0c\u5df2\u9009\u62e9" + count + "\u5f20";
		activity.tipsText.setText(activity.tipsString);
	}
}
