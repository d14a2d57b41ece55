package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.widget.RefreshListener2;

class LoadMoreListener implements RefreshListener2
{
    final BlogCommentListActivity activity;

    LoadMoreListener(BlogCommentListActivity paramBlogCommentListActivity)
    {
      this.activity = paramBlogCommentListActivity;
    }

    public void onAction()
    {
    	// Called by the list widget when more rows are requested; paging is delegated to
    	// commentLoader.
    	activity.commentLoader.loadMore();
    }
  }
