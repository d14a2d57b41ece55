/*
 * Posts the text of content_edittext as a new blog tied to the shop of the activity's current blog
 * and to customerId, then runs RepostSuccessRunnable on the UI thread. The callback argument is
 * ignored. Errors are only printed, and the progress dialog is dismissed in finally whether or not
 * the post succeeds.
 */
package com.pellevel.honeycomb.activity.blog;

import android.widget.EditText;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class BlogCommentTask implements ResultCallback {
    private final long customerId;
    final BlogCommentActivity activity;

    BlogCommentTask(BlogCommentActivity blogCommentActivity, long j) {
        this.activity = blogCommentActivity;
        this.customerId = j;
    }

    @Override
    public void onResult(Object obj) {
        this.activity.showLoading(false);
        HoneycombClient honeycombClient = HoneycombClient.getInstance();
        try {
            honeycombClient.createBlog(((EditText) this.activity.findViewById(R.id.content_edittext)).getText().toString(), null, 1.0d, 1.0d, this.activity.blog.getShop().getShopId(), this.customerId, 0);
            // This line is reached only when createBlog returns without throwing, so the success
            // runnable does not run after an ApiException or IOException.
            this.activity.runOnUiThread(new RepostSuccessRunnable(this));
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            this.activity.showProgressDialog(false);
        }
    }
}
