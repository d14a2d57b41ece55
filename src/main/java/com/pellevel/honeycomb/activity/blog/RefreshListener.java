package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.widget.RefreshListener2;

class RefreshListener
  implements RefreshListener2
{
  final BlogCommentListActivity activity;

  RefreshListener(BlogCommentListActivity paramBlogCommentListActivity)
  {
    this.activity = paramBlogCommentListActivity;
  }

  public void onAction()
  {
    // Called by the list widget on refresh; it delegates to commentLoader.
    activity.commentLoader.refresh();
  }
}
