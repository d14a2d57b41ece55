/*
 * Load-more callback for the comment list that asks the activity's commentLoader for the next
 * page. RefreshListener asks the same loader for a full refresh.
 */
package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.widget.RefreshListener;

class LoadMoreListener implements RefreshListener
{
    final BlogCommentListActivity activity;

    LoadMoreListener(BlogCommentListActivity paramBlogCommentListActivity)
    {
      this.activity = paramBlogCommentListActivity;
    }

    public void onRefresh()
    {
    	activity.commentLoader.loadNext();
    }
  }
