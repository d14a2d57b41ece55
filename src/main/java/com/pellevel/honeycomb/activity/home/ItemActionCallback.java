package com.pellevel.honeycomb.activity.home;

import android.view.View;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

/**
 * Unfollows the customer shown in itemView. The results argument is ignored.
 */
class ItemActionCallback implements ResultCallback {

    final FollowRemoveClickListener activity;
    private final View itemView;

    ItemActionCallback(FollowRemoveClickListener activity, View itemView) {
        this.activity = activity;
        this.itemView = itemView;
    }

    @Override
    public void onResult(Object results) {
        HoneycombClient client = HoneycombClient.getInstance();

        //need to remove followship
        try {
            // The row is looked up from itemView when the result arrives, not when the callback
            // was built, so it follows whichever item the view shows at that moment.
            Customer customer = (Customer) activity.activity.customers.get(activity.activity.listView.getPositionForView(itemView));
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
