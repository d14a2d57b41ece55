/*
 * Toggles the second tag and clears the first, keeping at most one selected. Both tags must
 * already hold Boolean values before a click.
 */
package com.pellevel.honeycomb.activity.blog;

import android.view.View;

class ToggleSecondTagListener implements View.OnClickListener {
	final BlogPublishActivity activity;
	ToggleSecondTagListener(BlogPublishActivity owner) {
		this.activity = owner;
	}

	@Override
	public void onClick(View v) {
		this.activity.firstTagView.setTag(false);
		if (((Boolean) this.activity.secondTagView.getTag()) == true) {
			this.activity.secondTagView.setTag(false);
    	} else {
    		this.activity.secondTagView.setTag(true);
    	}			
		this.activity.updateTagButtons();
	}
}
