/*
 * Reposts a blog from BlogResponseActivity and can also post the same text as a comment. It
 * follows CommentSubmitTask with the two calls swapped. createBlog goes first, with the response
 * text, shop id, original blog id and repost type. ForwardSuccessRunnable is queued next, and
 * createComment runs only if forward is set. The view is locked on the UI thread before the calls
 * and unlocked in the finally block on every path.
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

class ForwardSubmitTask implements ResultCallback {
	final BlogResponseActivity activity;
	private final boolean forward;
	private final View view;

	ForwardSubmitTask(BlogResponseActivity activity, boolean paramBoolean,
			View paramView) {
		this.activity = activity;
		this.forward = paramBoolean;
		this.view = paramView;
	}

	public void onResult(Object paramObject) {
		activity.showLoadingView();
		activity.runOnUiThread(new ForwardLockRunnable(this, this.view));
		HoneycombClient client = HoneycombClient
				.getInstance();
		try {
			client.createBlog(
					((EditText) this.activity.findViewById(R.id.responseedittext))
							.getText().toString(),
					null,
							2.0, 
							1.0,
							this.activity.shopId,
							this.activity.blogId,
							this.activity.getRepostType());
			this.activity.runOnUiThread(new ForwardSuccessRunnable(this,
					this.forward));
			// The comment call runs after the success runnable is already queued, so if it fails,
			// the catches below run in addition to the success result.
			if (this.forward) {
				client
						.createComment(
								this.activity.blogId,
								((EditText) this.activity
										.findViewById(R.id.responseedittext))
										.getText().toString(),
								this.activity.relayCommendId);
			}
		} catch (ApiException e) {
			this.activity.runOnUiThread(new ForwardErrorRunnable(this));
			e.printStackTrace();
		} catch (ConnectTimeoutException localConnectTimeoutException) {
			this.activity.runOnUiThread(new ForwardTimeoutRunnable(this));
			// This catch must stay ahead of the IOException catch, because ConnectTimeoutException
			// is an IOException subclass.
			localConnectTimeoutException.printStackTrace();
		} catch (IOException e) {
			// An I/O error other than a timeout is reported through CrashReporter, and no toast is
			// shown.
			CrashReporter.reportCrash(e, this.activity);
			e.printStackTrace();
		} finally {
			this.activity.runOnUiThread(new ForwardUnlockRunnable(this,
					this.view));
			this.activity.showProgressView();
		}

	}
}
