/*
 * Shows a "server is having trouble, try again later" toast; it is posted to the UI thread when
 * recommended shops fail to load or come back empty.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.utils.DialogUtils;

class ShopEditorLoadFailedNotifier implements Runnable {

    final ShopEditorRecommendLoadTask owner;

    ShopEditorLoadFailedNotifier(ShopEditorRecommendLoadTask outerInstance) {
        owner = outerInstance;
    }

    @Override
    public void run() {
        DialogUtils.showToastMessage("服务器开小差啦！请稍后再试试");
    }
}
