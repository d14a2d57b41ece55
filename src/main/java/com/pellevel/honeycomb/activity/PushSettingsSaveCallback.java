/*
 * Saves the four notification switches of PushNotificationActivity to the server and then closes
 * the screen. It sends the comment, follow, message and visit flags, with -1 and null in place of
 * the main push flag and the push token.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class PushSettingsSaveCallback implements ResultCallback {
    final PushNotificationActivity activity;

    PushSettingsSaveCallback(PushNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object arg2) {
        HoneycombClient client = HoneycombClient.getInstance();
        try {
            this.activity.showLoadingView();
            client.updatePushSwitch(this.activity.token,
                    this.activity.commentFlag, this.activity.followFlag,
                    this.activity.messageFlag,
                    this.activity.visitFlag, -1, null);
        } catch (ApiException e) {
            // API errors and I/O errors both show a message.
            this.activity.showSaveFailure();
            e.printStackTrace();
        } catch (IOException e) {
            this.activity.showSaveFailure();
            e.printStackTrace();
        } finally {
            // finally runs on success and on both error paths, so the loading state ends and the
            // activity finishes even when the save failed.
            this.activity.showProgressView();
            this.activity.finish();
        }

    }
}
