/*
 * Handler whose message 0 starts the activity's worker and then hides the progress layout; other
 * codes are ignored. As a Handler it runs these view changes on the looper it is bound to.
 */
package com.pellevel.pictureFilterSplicing;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class HideLoadingHandler extends Handler {
    final PictureCarryOutActivity activity;

    HideLoadingHandler(PictureCarryOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.startWorker();
                activity.progressLayout.setVisibility(View.GONE);
                break;
        }
    }
}
