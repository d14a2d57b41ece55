/*
 * Handler that on message 0 re-posts whatever ImageEditView.mode currently holds to the effect
 * handler, so that handler runs the current mode again.
 */
package com.pellevel.pictureFilterSplicing;

import android.os.Handler;
import android.os.Message;

class LoadingMessageHandler extends Handler {
    final PictureCarryOutActivity activity;

    LoadingMessageHandler(PictureCarryOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.effectHandler.sendEmptyMessage(ImageEditView.mode);
                break;
        }
    }
}
