/*
 * Opens the reply screen for the clicked row's blog with startActivityForResult, using the
 * adapter's blogType as request code so the result can be matched back.
 */
package com.pellevel.honeycomb.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pellevel.honeycomb.activity.blog.BlogResponseActivity;
import com.pellevel.honeycomb.serializable.bean.Blog;

import java.io.Serializable;

class ReplyClickListener implements View.OnClickListener {
  final BlogListAdapter owner;
  private final View itemView;

  ReplyClickListener(BlogListAdapter owner, View itemView) {
    this.owner = owner;
    this.itemView = itemView;
  }

  @Override
  public void onClick(final View v) {
    // The row is found from itemView and the blog kept on the adapter; minus 1 skips the list
    // header.
    owner.blog = (Blog) owner.blogs.get(owner.listView
        .getPositionForView(itemView) - 1);
    Intent intent = new Intent();
    intent.putExtra("blogtypenum", -2);
    // The extra is looked up again from the clicked view v, which getPositionForView resolves to
    // its containing row, again minus 1 for the header.
    intent.putExtra("blog", (Serializable) owner.blogs.get(owner.listView
        .getPositionForView(v) - 1));
    intent.setClass(owner.context, BlogResponseActivity.class);
    ((Activity) owner.context).startActivityForResult(intent, owner.blogType);
  }
}
