/*
 * Posts a comment on a blog when its callback fires, then may send a follow-up request and reports
 * success on the UI thread. onResult ignores its argument and reads the comment text from the
 * activity's edit field. It shows the loading view first and restores the progress view in every
 * outcome.
 */
package com.pellevel.honeycomb.activity.blog;

import android.widget.EditText;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class BlogCommentSender implements ResultCallback {

    private final long replyId;
    private final long blogId;
    final BlogCommentActivity activity;

    BlogCommentSender(BlogCommentActivity activity, long replyId,
                      long blogId) {
        this.activity = activity;
        this.replyId = replyId;
        this.blogId = blogId;
    }

    @Override
    public void onResult(Object result) {
        activity.showLoadingView();
        HoneycombClient client = HoneycombClient
                .getInstance();
        try {
            // A replyId of -1 means a top-level comment, which is sent with reply id 0; any other
            // value is passed through as the comment being answered.
            if (replyId == -1)
                client.createComment(
                        blogId, ((EditText) activity.findViewById(R.id.human_search_edittext))
                                .getText().toString(), 0);
            else
                client
                        .createComment(
                                blogId,
                                ((EditText) activity.findViewById(R.id.human_search_edittext))
                                        .getText().toString(), replyId);
            if (activity.agreeCheckBox.isChecked()) {
                activity.sendCommentRequest(blogId);
            }
            // Reached only when createComment did not throw; on failure the error is reported and
            // no success runnable is posted.
            activity.runOnUiThread(new PublishSuccessRunnable(this));
        } catch (ApiException e) {
            e.printStackTrace();
            CrashReporter.reportCrash(e, activity);
        } catch (IOException e) {
            e.printStackTrace();
            CrashReporter.reportCrash(e, activity);
        } finally {
            activity.showProgressView();
        }
    }

}
