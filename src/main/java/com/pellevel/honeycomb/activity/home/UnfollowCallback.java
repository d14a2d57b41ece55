/*
 * Unfollows one shop: calls removeFriendship for the customer at the row's position, then posts
 * RemoveItemTask2 to the UI thread to drop that row.
 */
package com.pellevel.honeycomb.activity.home;

import android.view.View;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class UnfollowCallback implements ResultCallback {
    final UnfollowConfirmListener parent;
    private final View view;
    private final int position;

    UnfollowCallback(UnfollowConfirmListener parent, View view) {
        this.parent = parent;
        this.view = view;
        this.position = parent.activity.listView.getPositionForView(view);
    }

    @Override
    public void onResult(Object param) {

        HoneycombClient client = HoneycombClient.getInstance();
        try {
            // The row position was looked up from the view when this callback was built, on the
            // UI thread.
            client.removeFriendship(
                    parent.activity.customers.get(position).getCustomerId(), 0);
            // Posted only after removeFriendship returns; if it throws, the row stays.
            parent.activity.runOnUiThread(new RemoveItemTask2(this, view));
        } catch (ApiException e) {
            // Failures are only printed; nothing is reported to the user or to CrashReporter.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
