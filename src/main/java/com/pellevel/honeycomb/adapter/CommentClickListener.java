/*
 * Opens the comment list screen for the blog in the clicked row, passing the Blog as the "blog"
 * extra.
 */
package com.pellevel.honeycomb.adapter;

import android.content.Intent;
import android.view.View;

import com.pellevel.honeycomb.activity.blog.BlogCommentListActivity;
import com.pellevel.honeycomb.serializable.bean.Blog;

class CommentClickListener implements View.OnClickListener {
  final BlogListAdapter owner;
  private final View itemView;

  CommentClickListener(BlogListAdapter owner, View itemView) {
    this.owner = owner;
    this.itemView = itemView;
  }

  @Override
  public void onClick(final View v) {
    // The row is resolved from itemView and the index is one less because of the list header, e.g.
    // list position 3 reads blogs index 2; the blog is also kept on the adapter.
    owner.blog = (Blog) owner.blogs.get(owner.listView
        .getPositionForView(itemView) - 1);
    Intent intent = new Intent();
    intent.setClass(owner.context, BlogCommentListActivity.class);
    intent.putExtra("blog", owner.blog);
    owner.context.startActivity(intent);
  }
}
