/*
 * Click handler that, once mail mode is on, asks the activity to confirm discarding with action
 * type 0; before that it shows the loading-wait message.
 */
package com.pellevel.pictureFilterSplicing;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final PictureCarryOutActivity activity;

    TabClickListener(PictureCarryOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isMailMode) {
            activity.confirmDiscard(0);
        } else {
            PictureCarryOutActivity.showMessage("加载中，请稍后再试！");
        }
    }
}
