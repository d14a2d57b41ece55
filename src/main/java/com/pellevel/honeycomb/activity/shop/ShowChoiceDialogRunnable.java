package com.pellevel.honeycomb.activity.shop;

import android.app.AlertDialog;

/**
 * Shows the sort dialog with an empty title, listing sortNames with the current sortIndex
 * pre-checked and handing the choice to ChoiceClickListener.
 */
class ShowChoiceDialogRunnable implements Runnable {
	
	final ShopListActivity activity;
	
	ShowChoiceDialogRunnable(ShopListActivity activitiy) {
		this.activity = activitiy;
	}

	@Override
	public void run() {
		new AlertDialog.Builder(activity)
				.setTitle("")
				.setSingleChoiceItems(activity.sortNames, activity.sortIndex, new ChoiceClickListener(this))
				.show();
	}
	
}
