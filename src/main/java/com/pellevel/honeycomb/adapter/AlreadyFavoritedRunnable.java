/*
 * Toasts the already-favorited message on the UI thread; FavoriteCallback posts it when the
 * favorite call fails with API code 4001.
 */
package com.pellevel.honeycomb.adapter;

import android.widget.Toast;

class AlreadyFavoritedRunnable implements Runnable {
  final FavoriteCallback owner;

  AlreadyFavoritedRunnable(FavoriteCallback owner) {
    this.owner = owner;
  }

  public void run() {
    Toast.makeText(owner.owner.owner.context, "已收藏过该蜂闻", Toast.LENGTH_SHORT)
        .show();
  }
}
