/*
 * Starts the purchase flow for the offer by queueing a BuyResultCallback on the shared TaskQueue.
 */
package com.pellevel.honeycomb.adapter;

import android.view.View;

import com.pellevel.honeycomb.utils.TaskQueue;

class BuyClickListener implements View.OnClickListener {
    final BlogDetailAdapter2 adapter;

    BuyClickListener(BlogDetailAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The order request does not run in the click handler; it runs later, when TaskQueue
        // delivers the result to BuyResultCallback.
        TaskQueue.getInstance().enqueue(true, new BuyResultCallback(this), null);
    }
}
