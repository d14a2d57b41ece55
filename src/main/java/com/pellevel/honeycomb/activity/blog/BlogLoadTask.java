/*
 * Fetches one blog by id for BlogDetailActivity and hands it to the UI in two stages. On success
 * the blog is stored on the activity and BlogTitleRunnable is posted to set the action bar title.
 * The finally block then posts BlogLoadedRunnable to build the detail list, but only when
 * activity.blog is non-null. API errors are reported through CrashReporter, while I/O errors show
 * a toast.
 */
package com.pellevel.honeycomb.activity.blog;

import android.widget.Toast;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class BlogLoadTask implements ResultCallback {
    final BlogDetailActivity activity;
    private final long blogId;

    BlogLoadTask(BlogDetailActivity activity, long blogId)
    {
     this.activity = activity;
     this.blogId = blogId;
   }

   public void onResult(Object paramObject)
   {
     // Paired with showProgressView in the finally block, which runs on every exit path, including
     // both catches.
     this.activity.showLoadingView();
     HoneycombClient localHoneycombClient = HoneycombClient.getInstance();
     try
     {
       Blog localBlog = localHoneycombClient.getBlog(blogId);
       // Stored before the finally block runs, because that block reads activity.blog to decide
       // whether to post BlogLoadedRunnable.
       this.activity.blog = localBlog;
       this. activity .runOnUiThread(new BlogTitleRunnable(this, localBlog));
     }
     catch (ApiException localApiException)
     {
       localApiException.printStackTrace();
       CrashReporter.reportCrash(localApiException, activity.getApplicationContext());
     }
     catch (IOException localIOException)
     {
       localIOException.printStackTrace();
       // This runs on a queue worker, where a toast cannot be made, so it is posted to the UI thread.
       this.activity.runOnUiThread(new Runnable() {
         public void run() {
           Toast.makeText(activity, "请输入用户名和密码", Toast.LENGTH_LONG).show();
         }
       });
     }
     finally
     {
    	 this.activity.showProgressView();
      // When the fetch throws, activity.blog keeps whatever value it had before, so the list is
      // built only if a blog was already set.
      if (this.activity.blog != null)
        this.activity.runOnUiThread(new BlogLoadedRunnable(this));
    }
   }
 }
