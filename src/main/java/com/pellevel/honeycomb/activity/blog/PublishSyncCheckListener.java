/*
 * Stores the switch state in UserDataManager as 1 when on and 0 when off.
 */
package com.pellevel.honeycomb.activity.blog;

import android.widget.CompoundButton;

import com.pellevel.honeycomb.UserDataManager;

class PublishSyncCheckListener implements CompoundButton.OnCheckedChangeListener {
	final BlogPublishActivity activity ;
	PublishSyncCheckListener(BlogPublishActivity parent) {
		this.activity = parent;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		UserDataManager.getInstance().setIsSina(isChecked ? 1 : 0);
	}
}
