/*
 * Fetches the page at owner.pageIndex from the source, merges it into the loader's items through
 * applyResult mode 0, then posts LoadOlderUiUpdate to the UI thread.
 */
package com.pellevel.honeycomb.utils;

import android.app.Activity;

import java.util.List;

class LoadOlderCallback implements ResultCallback {

	final PagedDataLoader owner;

	LoadOlderCallback(PagedDataLoader loader) {
		owner = loader;
	}

	@Override
	public void onResult(Object value) {
		List tmp = owner.source.getPageList(owner.pageIndex, owner.fetchSize);
		owner.applyResult(tmp, 0);
		Activity act = (Activity) owner.context;
		act.runOnUiThread(new LoadOlderUiUpdate(this));

	}

}
