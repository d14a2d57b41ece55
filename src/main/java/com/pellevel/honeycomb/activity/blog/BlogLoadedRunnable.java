/*
 * Runs on the UI thread once BlogLoadTask has a blog. It shows the author title unless the
 * activity uses a local blog, builds a fresh BlogDetailAdapter over the activity's comments and
 * blog, and attaches it to the list. It then fills the favorite, comment and repost counters.
 */
package com.pellevel.honeycomb.activity.blog;

import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BlogDetailAdapter;

  class BlogLoadedRunnable
    implements Runnable
  {
    final BlogLoadTask task;

    BlogLoadedRunnable(BlogLoadTask paramf)
    {
      this.task = paramf;
    }

    public void run()
    {
      if (!this.task.activity.useLocalBlog)
        this.task.activity.showAuthorTitle();
      // Each run creates a new adapter, which replaces any earlier adapter on both the activity
      // and the list.
      this.task.activity.adapter = new BlogDetailAdapter(this.task.activity, this.task.activity.comments, this.task.activity, this.task.activity.blog);
      this.task.activity.listView.setAdapter(this.task.activity.adapter);
      this.task.activity.adapter.notifyDataSetChanged();
      // The counts are turned into strings first, because TextView.setText with an int would treat
      // the value as a resource id.
      if (this.task.activity.blog != null)
      {
        ((TextView)this.task.activity.findViewById(R.id.CollectCount)).setText(new StringBuilder(String.valueOf(this.task.activity.blog.getFavoritedCount())).toString());
        ((TextView)this.task.activity.findViewById(R.id.CommentCount)).setText(new StringBuilder(String.valueOf(this.task.activity.blog.getCommentCount())).toString());
        ((TextView)this.task.activity.findViewById(R.id.repostCount)).setText(new StringBuilder(String.valueOf(this.task.activity.blog.getForwordCount())).toString());
      }
    }
  }
