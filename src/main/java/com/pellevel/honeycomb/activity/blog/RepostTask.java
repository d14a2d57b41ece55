/*
 * Performs a repost when onResult fires. It creates a new blog that carries the original blog's id
 * and its shop's id, then adds a comment and a praise to the original blog if the matching
 * checkboxes are checked. The calls run one after another, so an exception from any of them skips
 * the calls after it and the finishing runnable. The loading view is shown first, and
 * showProgressView runs in the finally block on success and failure alike.
 */
package com.pellevel.honeycomb.activity.blog;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class RepostTask implements ResultCallback {
    final BlogRepostActivity activity;

    RepostTask(BlogRepostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object o) {
        activity.showLoadingView();

        HoneycombClient client = HoneycombClient.getInstance();

        try {
            // An empty edit box posts a fixed default text instead of an empty string.
            if (activity.contentEdit.getText().length() < 1) {
                client.createBlog("转发蜂闻", null, 1.0, 1.0,
                                  activity.blog.getShop().getShopId(),
                                  activity.blog.getBlogId(), 0);
            } else {
                client.createBlog(activity.contentEdit.getText().toString(),
                                  null, 1.0, 1.0,
                                  activity.blog.getShop().getShopId(),
                                  activity.blog.getBlogId(), 0);
            }

            if (activity.relayCheckBox.isChecked()) {
                // The comment reuses the edit box text as is, even when the blog above used the
                // default text.
                client.createComment(activity.blog.getBlogId(),
                                     activity.contentEdit.getText().toString(), 0L);
            }

            if (activity.commentCheckBox.isChecked()) {
                client.createPraise(activity.blog.getBlogId());
            }

            // Reached only if every call succeeded. On an exception the activity stays open and
            // the error is shown.
            activity.runOnUiThread(new RepostFinishRunnable(RepostTask.this));

        } catch (ApiException e) {
            CrashReporter.reportCrash(e, activity);
        } catch (IOException e) {
            CrashReporter.reportCrash(e, activity);
        } finally {
            activity.showProgressView();
        }
    }
}
