/*
 * Fetches a blog by id through HoneycombClient, stores a non-null result in the detail screen's
 * blog field and posts BlogLoadDoneRunnable to the UI thread. It follows the same pattern as
 * ActivityLoadTask but reports load step 1.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

final class BlogLoadTask implements ResultCallback {
    @Override
    public void onResult(Object data) {
        HoneycombClient client = HoneycombClient.getInstance();
        try {
            Blog blog = client.getBlog(blogId);
            // A null blog leaves owner.blog unchanged while the done runnable is still posted.
            if (blog != null)
            	owner.blog = blog;
            owner.runOnUiThread(new BlogLoadDoneRunnable(this));            
        } catch (ApiException e) {
        	e.printStackTrace();
            CrashReporter.reportCrash(e, owner.getApplicationContext());
            return;
        } catch (IOException e) {
            CrashReporter.reportCrash(e, owner);
            e.printStackTrace();
            return;
        } finally {
            // Sits in finally, so step 1 is reported on success and on every failure path.
            owner.onLoadStepDone(1);
        }

    }

    BlogLoadTask(ShopYouhuiDetailActivity owner, long blogId) {
        this.owner = owner;
        this.blogId = blogId;
    }

    final ShopYouhuiDetailActivity owner;
    private final long blogId;
}
