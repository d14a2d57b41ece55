/*
 * Fetches the first fetchSize rows by key range starting at 0, replaces the loader's items through
 * applyResult mode 1, then posts ResetUiUpdate to the Activity's UI thread.
 */
package com.pellevel.honeycomb.utils;

import android.app.Activity;

import java.util.List;

class ResetCallback implements ResultCallback {

	final PagedDataLoader owner;

	ResetCallback(PagedDataLoader pageloader) {
		owner = pageloader;
	}

	@Override
	public void onResult(Object value) {
		List tmp = owner.source.getRangeList(0L, 0L, owner.fetchSize);
		owner.applyResult(tmp, 1);
		Activity act = (Activity) owner.context;
		act.runOnUiThread(new ResetUiUpdate(this));

	}

}
