/*
 * Sets the action bar title to the blog author's name and is posted by BlogLoadTask. The null
 * check looks at the blog passed in, but the name is read from activity.blog, which the task has
 * already set to that same object.
 */
package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.serializable.bean.Blog;

  class BlogTitleRunnable implements Runnable
  {
    final BlogLoadTask task;
    private final Blog blog;

    BlogTitleRunnable(BlogLoadTask paramf, Blog blog)
    {
      this.task = paramf;
      this.blog = blog;
    }

    public void run()
    {
      if (blog != null)
    	  this.task.activity.setActionBarTitles(this.task.activity.blog.getCustomer().getName().toString(), null);
    }
  }
