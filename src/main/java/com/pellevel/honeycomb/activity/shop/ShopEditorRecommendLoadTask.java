/*
 * Loads the recommended shops for the activity's current city and theme into its editors list. A
 * non-empty result sends ShopEditorRecommendListRenderer to the UI thread. A null or empty result,
 * or an API or I/O error, sends the failure toast instead, and errors also go to CrashReporter.
 * showLoading(true) runs before the request, and showProgressDialog(true) runs in finally on every
 * path.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class ShopEditorRecommendLoadTask implements ResultCallback {

    final ShopEditorRecommendDetailActivity activity;

    ShopEditorRecommendLoadTask(ShopEditorRecommendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // 显示加载指示
        this.activity.showLoading(true);

        // 调用 API
        HoneycombClient client = HoneycombClient.getInstance();

        try {
            // 获取编辑推荐店铺列表
            this.activity.editors = client.getShopEditors(this.activity.cityId,
                    this.activity.themeId);

            // The renderer reads editors.get(0) for the theme picture, so it is only posted when
            // at least one editor came back.
            if (this.activity.editors != null && this.activity.editors.size() > 0) {
                // 更新列表
                this.activity.runOnUiThread(new ShopEditorRecommendListRenderer(this));
            } else {
                this.activity.runOnUiThread(new ShopEditorLoadFailedNotifier(this));
            }
        } catch (ApiException e) {
            // On an exception the loading indicator is still hidden in finally, the list is left
            // as it was and the failure toast is shown.
            com.pellevel.honeycomb.crash.CrashReporter.reportCrash(e, this.activity);
            this.activity.runOnUiThread(new ShopEditorLoadFailedNotifier(this));

            return;
        } catch (IOException e) {
            com.pellevel.honeycomb.crash.CrashReporter.reportCrash(e, this.activity);
            this.activity.runOnUiThread(new ShopEditorLoadFailedNotifier(this));

            return;
        } finally {
            // 隐藏加载指示
            this.activity.showProgressDialog(true);
        }
    }
}
