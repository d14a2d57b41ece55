/*
 * Calls addFriendship with the shop's customer id and two nulls. On success it sets the detail
 * screen's follow state on the UI thread through ShopUnfollowUiUpdater. A failure goes to
 * CrashReporter, is printed and leaves the state as it was. showLoadingView runs before the call,
 * and showProgressView runs in finally on every path.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;

import java.io.IOException;

class ShopUnfollowTask implements com.pellevel.honeycomb.utils.ResultCallback {

    final ShopDetailPagerActivity activity;

    ShopUnfollowTask(ShopDetailPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        HoneycombClient client = HoneycombClient.getInstance();

        // 显示加载指示
        this.activity.showLoadingView();

        // 调用 API
        try {
            client.addFriendship(this.activity.shop.getCustomerId(), null, null);

            // 重置关注标记
            this.activity.runOnUiThread(new ShopUnfollowUiUpdater(this));
        } catch (ApiException e) {
            com.pellevel.honeycomb.crash.CrashReporter.reportCrash(e,
                    this.activity.getApplicationContext());

            e.printStackTrace();
        } catch (IOException e) {
            com.pellevel.honeycomb.crash.CrashReporter.reportCrash(e,
                    this.activity.getApplicationContext());

            e.printStackTrace();
        } finally {
            // 隐藏加载指示
            this.activity.showProgressView();
        }
    }
}
