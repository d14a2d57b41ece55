/*
 * Sends an error report for the activity's shop and turns the chosen report type into the code
 * sent to the server. On success, the UI thread shows a confirmation toast and closes the screen.
 * On an API or I/O error, the error goes to CrashReporter and is printed, and the screen stays
 * open. showLoadingView runs before the call, and showProgressView runs in finally on every path.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;

import java.io.IOException;

class ShopErrorReportTask implements com.pellevel.honeycomb.utils.ResultCallback {

    final ShopErrorActivity activity;
    private final int type;

    ShopErrorReportTask(ShopErrorActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onResult(Object result) {
        // 显示加载指示
        this.activity.showLoadingView();

        // 调用 API
        HoneycombClient client = HoneycombClient.getInstance();

        try {
            // Type 5 sends 5 with the reasonInput text, and type 4 is sent as 6. Any other type is
            // sent as type + 1 with no text, so 0 becomes 1 and 3 becomes 4.
            if (type == 5) {
                // 报错
                client.reportShopError(this.activity.shop.getShopId(), type,
                        this.activity.reasonInput.getText().toString());
            } else if (type == 4) {
                client.reportShopError(this.activity.shop.getShopId(), 6, "");
            } else {
                client.reportShopError(this.activity.shop.getShopId(), type + 1, "");
            }

            this.activity.runOnUiThread(new ShopErrorReportUiUpdater(this));
        } catch (ApiException e) {
            com.pellevel.honeycomb.crash.CrashReporter.reportCrash(e,
                    this.activity.getApplicationContext());

            e.printStackTrace();
        } catch (IOException e) {
            com.pellevel.honeycomb.crash.CrashReporter.reportCrash(e,
                    this.activity.getApplicationContext());

            e.printStackTrace();
        } finally {
            this.activity.showProgressView();
        }
    }
}
