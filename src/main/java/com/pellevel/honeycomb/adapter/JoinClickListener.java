/*
 * Starts claiming a free offer by queueing a JoinResultCallback on the shared TaskQueue.
 */
package com.pellevel.honeycomb.adapter;

import android.view.View;

import com.pellevel.honeycomb.utils.TaskQueue;

class JoinClickListener implements View.OnClickListener {
    final BlogDetailAdapter2 adapter;

    JoinClickListener(BlogDetailAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The request itself is made in JoinResultCallback.onResult, not in this handler.
        TaskQueue.getInstance().enqueue(true, new JoinResultCallback(this), null);
    }
}
