/*
 * Fetches page 0 of fetchSize rows from the source, replaces the loader's items through
 * applyResult mode 1, then posts IndexResetUiUpdate to the Activity's UI thread.
 */
package com.pellevel.honeycomb.utils;

import android.app.Activity;

import java.util.List;

class IndexResetCallback implements ResultCallback {

	final PagedDataLoader owner;

	IndexResetCallback(PagedDataLoader loader) {
		owner = loader;
	}

	@Override
	public void onResult(Object value) {
		List tmp = owner.source.getPageList(0, owner.fetchSize);
		owner.applyResult(tmp, 1);
		Activity act = (Activity) owner.context;
		act.runOnUiThread(new IndexResetUiUpdate(this));

	}

}
