/*
 * Click handler that, in mail mode, switches ImageEditView to mode 2 and posts that mode to the
 * activity's effect handler; otherwise it shows the loading-wait message.
 */
package com.pellevel.pictureFilterSplicing;

import android.view.View;

class ConfirmClickListener2 implements View.OnClickListener {
    final PictureCarryOutActivity activity;

    ConfirmClickListener2(PictureCarryOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isMailMode) {
            ImageEditView.mode = 2;
            activity.effectHandler.sendEmptyMessage(ImageEditView.mode);
        } else {
            PictureCarryOutActivity.showMessage("加载中，请稍后再试！");
        }
    }
}
