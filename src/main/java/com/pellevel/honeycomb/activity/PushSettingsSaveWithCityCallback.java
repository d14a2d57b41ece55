/*
 * Saves all push settings of PushNotificationActivity to the server, including the main push flag
 * and the push token from UserDataManager, then closes the screen. Unlike
 * PushSettingsSaveCallback, it does not send -1 and null for those two values.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class PushSettingsSaveWithCityCallback implements ResultCallback {
    final PushNotificationActivity activity;

    PushSettingsSaveWithCityCallback(PushNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object arg3) {
        HoneycombClient client = HoneycombClient.getInstance();
        try {
            this.activity.showLoadingView();
            // pushFlag is loaded only when a push token exists. Without a token, the activity's
            // current value is sent as is.
            client.updatePushSwitch(this.activity.token,
                    this.activity.commentFlag, this.activity.followFlag,
                    this.activity.messageFlag,
                    this.activity.visitFlag, this.activity.pushFlag,
                    UserDataManager.getInstance().getPushToken());
        } catch (ApiException e) {
            // A failure shows a message, but the activity still finishes in finally, so the user
            // is not left on the screen to retry.
            this.activity.showSaveFailure();
            e.printStackTrace();
        } catch (IOException e) {
            this.activity.showSaveFailure();
            e.printStackTrace();
        } finally{
            this.activity.showProgressView();
            this.activity.finish();
        }

    }
}
