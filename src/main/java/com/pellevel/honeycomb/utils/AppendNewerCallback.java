/*
 * Runs when a queued task finishes. It fetches up to fetchSize rows after owner.maxKey, appends
 * them through applyResult, then posts AppendNewerUiUpdate to the owner's Activity UI thread.
 */
package com.pellevel.honeycomb.utils;

import android.app.Activity;

import java.util.List;

class AppendNewerCallback implements ResultCallback {

	final PagedDataLoader owner;

	AppendNewerCallback(PagedDataLoader loader) {
		owner = loader;
	}

	@Override
	public void onResult(Object value) {
		List tmp = owner.source.getRangeList(owner.maxKey, 0L, owner.fetchSize);
		owner.applyResult(tmp, 0);
		Activity act = (Activity) owner.context;
		act.runOnUiThread(new AppendNewerUiUpdate(this));

	}

}
