/*
 * Removes a blog from the adapter's list on the UI thread and refreshes the wrapped
 * BindingAdapter.
 */
package com.pellevel.honeycomb.adapter;

import android.widget.HeaderViewListAdapter;

class NotifyAdapterRunnable implements Runnable {
  final FavoriteRemoveCallback owner;

  NotifyAdapterRunnable(FavoriteRemoveCallback owner) {
    this.owner = owner;
  }

  public void run() {
    // position is a list position, so minus 1 skips the header, e.g. position 1 removes blogs
    // index 0.
    owner.owner.owner.adapter.blogs.remove(owner.owner.owner.adapter.blogs.get(owner.position - 1));
    ((BindingAdapter)((HeaderViewListAdapter)owner.owner.owner.adapter.listView.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
  }
}
