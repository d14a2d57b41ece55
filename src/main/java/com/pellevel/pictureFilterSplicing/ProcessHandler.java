/*
 * Handler that maps a message code to one of the activity's layouts: 0 shows the main layout, 1
 * the mail layout, 2 the effect layout, and other codes are ignored. These are the same 0 to 2
 * values the other handlers assign to ImageEditView.mode.
 */
package com.pellevel.pictureFilterSplicing;

import android.os.Handler;
import android.os.Message;

class ProcessHandler extends Handler {
    final PictureCarryOutActivity activity;

    ProcessHandler(PictureCarryOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.showMainLayout();
                break;
            case 1:
                activity.showMailLayout();
                break;
            case 2:
                activity.showEffectLayout();
                break;
        }
    }
}
