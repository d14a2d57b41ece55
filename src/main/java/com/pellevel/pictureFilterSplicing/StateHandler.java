/*
 * Handler that maps two state codes to edit modes: 0 notifies media mounted and switches
 * ImageEditView to mode 0, 1 switches to mode 1, and each then posts the new mode to the effect
 * handler. Other codes are ignored.
 */
package com.pellevel.pictureFilterSplicing;

import android.os.Handler;
import android.os.Message;

class StateHandler extends Handler {
    final PictureCarryOutActivity activity;

    StateHandler(PictureCarryOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.notifyMediaMounted();
                ImageEditView.mode = 0;
                activity.effectHandler.sendEmptyMessage(ImageEditView.mode);
                break;
            case 1:
                ImageEditView.mode = 1;
                activity.effectHandler.sendEmptyMessage(ImageEditView.mode);
                break;
        }
    }
}
