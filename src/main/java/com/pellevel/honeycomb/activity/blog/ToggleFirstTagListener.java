/*
 * Toggles the first tag and clears the second, so at most one is selected. Both tags must already
 * hold Boolean values.
 */
package com.pellevel.honeycomb.activity.blog;

import android.view.View;

class ToggleFirstTagListener implements View.OnClickListener {
	final BlogPublishActivity activity;
	ToggleFirstTagListener(BlogPublishActivity owner) {
		this.activity = owner;
	}

	@Override
	public void onClick(View v) {
		this.activity.secondTagView.setTag(false);
		if (((Boolean) this.activity.firstTagView.getTag()) == true) {
			this.activity.firstTagView.setTag(false);
    	} else {
    		this.activity.firstTagView.setTag(true);
    	}			
		this.activity.updateTagButtons();
	}
}
