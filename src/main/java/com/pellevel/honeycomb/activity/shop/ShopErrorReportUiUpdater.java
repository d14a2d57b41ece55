/*
 * After a successful report, shows the "报错成功" (report sent) toast and then finishes
 * ShopErrorActivity.
 */
package com.pellevel.honeycomb.activity.shop;

import android.widget.Toast;

class ShopErrorReportUiUpdater implements Runnable {

    final ShopErrorReportTask owner;

    ShopErrorReportUiUpdater(ShopErrorReportTask outerInstance) {
        owner = outerInstance;
    }

    @Override
    public void run() {
        Toast.makeText(this.owner.activity, "报错成功", Toast.LENGTH_SHORT).show();
        this.owner.activity.finish();
    }
}
