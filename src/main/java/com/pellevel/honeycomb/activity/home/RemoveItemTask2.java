/*
 * Removes an unfollowed shop's row from customers and refreshes the adapter.
 */
package com.pellevel.honeycomb.activity.home;

import android.view.View;

class RemoveItemTask2 implements Runnable {
    final UnfollowCallback parent;
    private final View view;

    RemoveItemTask2(UnfollowCallback parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void run() {
        // The position is looked up again from the view at run time, and the int overload of
        // remove drops the entry at that index.
        parent.parent.activity.customers.remove(parent.parent.activity.listView.getPositionForView(view));
        parent.parent.activity.adapter.notifyDataSetChanged();
    }
}
