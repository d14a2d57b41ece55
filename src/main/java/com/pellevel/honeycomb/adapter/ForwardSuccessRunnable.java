/*
 * On the UI thread, shows a success toast, adds one to the adapter blog's forward count and
 * refreshes the list. The list adapter must be a HeaderViewListAdapter wrapping a BindingAdapter.
 */
package com.pellevel.honeycomb.adapter;

import android.widget.HeaderViewListAdapter;
import android.widget.Toast;

class ForwardSuccessRunnable implements Runnable {
	final ForwardBlogCallback owner;

    ForwardSuccessRunnable(ForwardBlogCallback owner2) {
        owner = owner2;
    }

    @Override
    public void run() {
        Toast.makeText(owner.adapter.context, "转发成功", Toast.LENGTH_SHORT).show();
        owner.adapter.blog.setForwordCount(owner.adapter.blog.getForwordCount() + 1);
        ((BindingAdapter) ((HeaderViewListAdapter) owner.adapter.listView.getAdapter()).getWrappedAdapter())
                .notifyDataSetChanged();
    }
}
