/*
 * Passes messages to the activity held in HomeDraftCartonActivity.instance, so that static field
 * must be set before any message arrives.
 */
package com.pellevel.honeycomb.activity.home;

import android.os.Handler;
import android.os.Message;

class DraftHandler extends Handler {
    DraftHandler() {
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;

            // What 0 shows the loading view and reloads drafts only while needRefresh is set. The
            // flag is cleared first, so repeated 0 messages reload once until it is set again.
            case 0:
                HomeDraftCartonActivity.instance.showLoadingView();
                if (HomeDraftCartonActivity.instance.needRefresh) {
                    HomeDraftCartonActivity.instance.needRefresh = false;
                    HomeDraftCartonActivity.instance.reloadDrafts();
                }
                break;

            // What 1 reloads and then cleans up, what 2 only cleans up, and any other code is
            // ignored.
            case 1:
                HomeDraftCartonActivity.instance.reloadDrafts();
                HomeDraftCartonActivity.instance.cleanup();
                break;

            case 2:
                HomeDraftCartonActivity.instance.cleanup();
                break;
        }
    }
}
