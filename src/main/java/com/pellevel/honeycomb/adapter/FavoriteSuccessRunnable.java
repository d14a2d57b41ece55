/*
 * After a successful favorite, toasts success, raises the adapter's current blog favorite count by
 * one and refreshes the list.
 */
package com.pellevel.honeycomb.adapter;

import android.widget.HeaderViewListAdapter;
import android.widget.Toast;

class FavoriteSuccessRunnable implements Runnable {
  final FavoriteCallback owner;

  FavoriteSuccessRunnable(FavoriteCallback owner) {
    this.owner = owner;
  }

  public void run() {
    Toast.makeText(owner.owner.owner.context, "收藏成功", Toast.LENGTH_SHORT)
        .show();
    // The list's adapter is a HeaderViewListAdapter because of the header row; the wrapped adapter
    // must be a BindingAdapter for this cast.
    owner.owner.owner.blog
        .setFavoritedCount(owner.owner.owner.blog.getFavoritedCount() + 1);
    ((BindingAdapter) ((HeaderViewListAdapter) owner.owner.owner.listView
        .getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
  }
}
