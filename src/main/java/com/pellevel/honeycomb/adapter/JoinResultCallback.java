/*
 * Asks HoneycombClient to create a coupon for the adapter's offer. On success it posts a
 * confirmation dialog to the UI thread; on a failure it prints the stack trace and shows nothing.
 */
package com.pellevel.honeycomb.adapter;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class JoinResultCallback implements ResultCallback {
    final JoinClickListener clickListener;

    JoinResultCallback(JoinClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(Object result) {
        HoneycombClient client = HoneycombClient.getInstance();

        try {
            // Reaches the offer through the click listener's adapter; the confirmation is posted
            // only if this call returns without throwing.
            client.createCoupon(this.clickListener.adapter.activityBean.getActivityId());
            this.clickListener.adapter.activity.runOnUiThread(new JoinToastRunnable(this));
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
