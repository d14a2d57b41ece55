/*
 * Warns through a dialog when the switch is turned on but WeChat is missing or its version check
 * fails.
 */
package com.pellevel.honeycomb.activity.blog;

import android.widget.CompoundButton;

import com.pellevel.honeycomb.utils.WeChatShareUtils;

class BindCheckListener implements CompoundButton.OnCheckedChangeListener {
	final BlogPublishActivity activity;
	BindCheckListener(BlogPublishActivity parent) {
		this.activity = parent;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				// Nothing happens when both checks pass. Turning the switch off never shows the
				// dialog.
				if (WeChatShareUtils.isWechatInstalled(this.activity) && WeChatShareUtils.isWechatVersionValid(this.activity))
		              return;
				WeChatShareUtils.showTimelineUnsupportedDialog(this.activity, this.activity.sinaSwitch);
			}
	}
}
