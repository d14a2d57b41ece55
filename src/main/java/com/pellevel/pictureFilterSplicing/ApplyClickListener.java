/*
 * Click handler that, once the activity is in mail mode, rotates the current splice piece and
 * re-renders the effect; before that it only shows a loading-wait message.
 */
package com.pellevel.pictureFilterSplicing;

import android.view.View;

class ApplyClickListener implements View.OnClickListener {
    final PictureCarryOutActivity activity;

    ApplyClickListener(PictureCarryOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isMailMode) {
            PictureCarryOutActivity.spliceView.rotatePiece();
            activity.renderEffect();
        } else {
            PictureCarryOutActivity.showMessage("加载中，请稍后再试！");
        }
    }
}
