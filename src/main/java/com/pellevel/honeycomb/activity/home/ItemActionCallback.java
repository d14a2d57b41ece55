/*
 * Removes one followed customer from a list. The tapped row's list position is fixed when the
 * callback is built. When onResult fires, the customer at that position is unfollowed through the
 * shared HoneycombClient, and only then is a RemoveItemTask posted to the activity's UI thread to
 * drop the row. ApiException and IOException are only printed, so on failure the row stays in the
 * list.
 */
package com.pellevel.honeycomb.activity.home;

import android.view.View;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class ItemActionCallback implements ResultCallback {

    final FollowRemoveClickListener activity;
    private final View itemView;
    private final int position;

    ItemActionCallback(FollowRemoveClickListener activity, View itemView) {
        this.activity = activity;
        this.itemView = itemView;
        this.position = activity.activity.listView.getPositionForView(itemView);
    }

    @Override
    public void onResult(Object results) {
        HoneycombClient client = HoneycombClient.getInstance();

        //need to remove followship
        try {
            // The row was looked up from itemView when the callback was built, on the UI thread.
            Customer customer = activity.activity.customers.get(position);
            client.removeFriendship(customer.getCustomerId(), 0);

            // update the local UI
            activity.activity.runOnUiThread(new RemoveItemTask(ItemActionCallback.this, itemView));
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
