/*
 * Loads the list of SMS suppliers for quick registration. If any exist, it stores them in
 * activity.suppliers and posts ShowSmsButtonRunnable to activate the send button.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.SmsSupplier;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;
import java.util.List;

class RegisterQuickLoadTask implements ResultCallback {
    final RegisterQuickActivity activity;

    RegisterQuickLoadTask(RegisterQuickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object arg2) {
        activity.showLoadingView();
        HoneycombClient client = HoneycombClient.getInstance();
        try {
            List<SmsSupplier> list = client.getSmsSuppliers();
            // A null or empty list, like an API or I/O error, leaves suppliers and the send button
            // as they were; the loading view still ends in finally on every path.
            if (list != null && list.size() > 0) {
                activity.suppliers = list;
                activity.runOnUiThread(new ShowSmsButtonRunnable(this));
            }
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally{
            activity.showProgressView();
        }
    }
}
