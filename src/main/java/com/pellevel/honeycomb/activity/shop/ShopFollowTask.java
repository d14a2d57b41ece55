/*
 * Calls removeFriendship with the shop's customer id and 0. On success it resets the follow state
 * on the UI thread through ShopFollowUiUpdater. The activity is reached through the
 * ShopConfirmDialogListener that created the task. A failure goes to CrashReporter, is printed and
 * leaves the follow state as it was. showProgressView runs in finally either way.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;

import java.io.IOException;

class ShopFollowTask implements com.pellevel.honeycomb.utils.ResultCallback {

    final ShopConfirmDialogListener owner;

    ShopFollowTask(ShopConfirmDialogListener outerInstance) {
        owner = outerInstance;
    }

    @Override
    public void onResult(Object result) {
        HoneycombClient client = HoneycombClient.getInstance();

        // 显示加载指示
        this.owner.activity.showLoadingView();

        // 调用 API
        try {
            client.removeFriendship(this.owner.activity.shop.getCustomerId(), 0);

            // 重置关注标记
            this.owner.activity.runOnUiThread(new ShopFollowUiUpdater(this));
        } catch (ApiException e) {
            com.pellevel.honeycomb.crash.CrashReporter.reportCrash(e,
                    this.owner.activity.getApplicationContext());

            e.printStackTrace();
        } catch (IOException e) {
            com.pellevel.honeycomb.crash.CrashReporter.reportCrash(e,
                    this.owner.activity.getApplicationContext());

            e.printStackTrace();
        } finally {
            // 隐藏加载指示
            this.owner.activity.showProgressView();
        }
    }
}
