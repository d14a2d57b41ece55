/*
 * Background load of the conversation with toUserId. It calls getMailsList with a count of 15,
 * reverses the result into historyMessages, then posts SetMessagesAdapterRunnable and
 * SetEmptyViewRunnable to the UI thread.
 */
package com.pellevel.honeycomb.activity;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;
import java.util.Collections;

/**
 * receive message task
 */
class LoadMessagesTask implements ResultCallback {
	final UserMessagesDetailActivity activity;
	
	LoadMessagesTask(final UserMessagesDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(Object result) {
		activity.showLoadingView();
		try {
			HoneycombClient client = HoneycombClient.getInstance();
			activity.historyMessages = client.getMailsList(15, activity.toUserId);
			// The order is flipped in place. SetMessagesAdapterRunnable then selects the end of
			// the flipped list.
			Collections.reverse(activity.historyMessages);
			activity.runOnUiThread(new SetMessagesAdapterRunnable(this));
		} catch (ApiException ex) {
		    ex.printStackTrace();
		} catch (IOException ex) {
		    ex.printStackTrace();
		} finally {
		    activity.showProgressView();
		}

		// Posted after the try block, so the empty view is attached even when the fetch failed.
		activity.runOnUiThread(new SetEmptyViewRunnable(this));
	}
}
