/*
 * Pull-to-refresh callback for BlogCommentListActivity that asks the activity's commentLoader to
 * refresh the comment list.
 */
package com.pellevel.honeycomb.activity.blog;


class RefreshListener
  implements com.pellevel.honeycomb.widget.RefreshListener
{
  final BlogCommentListActivity activity;

  RefreshListener(BlogCommentListActivity paramBlogCommentListActivity)
  {
    this.activity = paramBlogCommentListActivity;
  }

  public void onRefresh()
  {
    activity.commentLoader.refresh();
  }
}
