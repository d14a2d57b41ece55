/*
 * Applies a choice from the sort dialog. Choice 0 reloads straight away; any other choice first
 * asks the shared location client for coordinates and leaves the reload to LocationCallback.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.DialogInterface;

import com.pellevel.honeycomb.MyApplication;

class ChoiceClickListener implements DialogInterface.OnClickListener {

	final ShowChoiceDialogRunnable parent;
	
	ChoiceClickListener(ShowChoiceDialogRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only choice 0 gives sort mode 0, and every other choice collapses to mode 1, while
		// sortIndex below keeps the raw choice so the label still matches the picked entry.
		switch (which) {
		case 0:
			parent.activity.initialSortIndex = 0;
			break;
		case 1:
			parent.activity.initialSortIndex = 1;
			break;
		default:
			parent.activity.initialSortIndex = 1;
			break;
		}
		parent.activity.sortIndex = which;
		parent.activity.shopList.enableLoadMore();
		// Sort mode 1 needs the current location before reloading
		if(parent.activity.initialSortIndex == 1) {
			// In mode 1 the reload and label update happen in LocationCallback.a(), not here, so
			// the query can use freshly stored coordinates.
			parent.activity.locationClient = MyApplication.getInstance().locationClient;
			parent.activity.locationClient.b(new LocationCallback(this));
			parent.activity.locationClient.c();
		} else {
			parent.activity.shopLoader.loadFirst();
			parent.activity.setRightTextIcon(parent.activity.sortNames[parent.activity.sortIndex], 2);
			dialog.dismiss();
		}
		dialog.dismiss();
	}
	
}
