/*
 * Checkbox listener that copies the checked state into BlogResponseActivity.isReply, so after each
 * change delivered here the flag matches the box.
 */
package com.pellevel.honeycomb.activity.blog;

import android.widget.CompoundButton;

class ResponseCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BlogResponseActivity activity;

    ResponseCheckListener(BlogResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.isReply = true;
        } else {
            activity.isReply = false;
        }
    }
}
