/*
 * Handles the favorite button: records the row's blog on the adapter, then queues a
 * FavoriteCallback on the shared TaskQueue, which performs the request.
 */
package com.pellevel.honeycomb.adapter;

import android.view.View;

import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.utils.TaskQueue;

class FavoriteClickListener implements View.OnClickListener {
  final BlogListAdapter owner;
  private final View itemView;

  FavoriteClickListener(BlogListAdapter owner, View itemView) {
    this.owner = owner;
    this.itemView = itemView;
  }

  @Override
  public void onClick(final View v) {
    // owner.blog is what FavoriteSuccessRunnable later increments, so it is set before the request
    // is queued.
    owner.blog = (Blog) owner.blogs.get(owner.listView
        .getPositionForView(itemView) - 1);
    TaskQueue.getInstance().enqueue(Boolean.valueOf(true),
        new FavoriteCallback(this, v), null);
  }
}
