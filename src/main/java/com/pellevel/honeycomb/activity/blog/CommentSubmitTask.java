/*
 * Posts a comment on a blog from BlogResponseActivity and can repost the same text as well. The
 * submit view is locked on the UI thread first. The text in the response EditText is then sent
 * with the blog id and the id of the comment being replied to. On success, CommentSuccessRunnable
 * is queued, and if forward is set, createBlog reposts the text. Each failure type gets its own
 * toast runnable.
 */
package com.pellevel.honeycomb.activity.blog;

import android.view.View;
import android.widget.EditText;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

import org.apache.http.conn.ConnectTimeoutException;

class CommentSubmitTask implements ResultCallback {
	final BlogResponseActivity activity;
	private final boolean forward;
	private final View view;

	CommentSubmitTask(BlogResponseActivity activity, boolean paramBoolean,
			View paramView) {
		this.activity = activity;
		this.forward = paramBoolean;
		this.view = paramView;
	}

	public void onResult(Object paramObject) {
		activity.showLoadingView();
		activity.runOnUiThread(new CommentLockRunnable(this, this.view));
		HoneycombClient client = HoneycombClient
				.getInstance();
		try {
			client.createComment(activity.blogId,
							((EditText) this.activity
									.findViewById(R.id.responseedittext))
									.getText().toString(),
							this.activity.relayCommendId);
			
			// The success runnable is queued before the optional repost, so the toast and result
			// intent do not depend on whether createBlog succeeds.
			activity
					.runOnUiThread(new CommentSuccessRunnable(this, forward));
			if (this.forward) {
				client.createBlog( ((EditText) this.activity
						.findViewById(R.id.responseedittext)).getText().toString(),null,2.0, 1.0, this.activity.shopId, this.activity.blogId,this.activity.getRepostType());
			}
		} catch (ApiException e) {
			this.activity.runOnUiThread(new CommentErrorRunnable(this));
			e.printStackTrace();
		} catch (ConnectTimeoutException localConnectTimeoutException) {
			// This catch must come before the IOException one, because ConnectTimeoutException is
			// a subclass of IOException and Java rejects a subclass catch placed after its
			// superclass.
			this.activity.runOnUiThread(new CommentTimeoutRunnable(this));
			localConnectTimeoutException.printStackTrace();
		} catch (IOException e) {
			this.activity.runOnUiThread(new CommentErrorRunnable(this));
			CrashReporter.reportCrash(e, this.activity);
			e.printStackTrace();
		} finally {
			// Runs on every path, so the submit view is re-enabled and the progress view restored
			// even after a failure.
			this.activity.runOnUiThread(new CommentUnlockRunnable(this,
					this.view));
			this.activity.showProgressView();
		}
		
	}
}
