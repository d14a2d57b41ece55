/*
 * Checkbox listener that sets BlogResponseActivity.isRepost from the checked state. It shows the
 * comment_frame view when the box is checked and hides it with GONE otherwise, so the frame takes
 * no layout space.
 */
package com.pellevel.honeycomb.activity.blog;

import android.view.View;
import android.widget.CompoundButton;

import com.pellevel.honeycomb.R;

class ResponseToggleListener implements CompoundButton.OnCheckedChangeListener {
    final BlogResponseActivity activity;

    ResponseToggleListener(BlogResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.isRepost = true;
            activity.findViewById(R.id.comment_frame).setVisibility(View.VISIBLE);
        } else {
            activity.isRepost = false;
            activity.findViewById(R.id.comment_frame).setVisibility(View.GONE);
        }
    }
}
