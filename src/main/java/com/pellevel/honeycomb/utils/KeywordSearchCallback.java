/*
 * Background half of a keyword search: it fetches suggestions for the stored keyword from
 * HoneycombClient, stores them on the helper, and hands the screen update to KeywordListUpdater.
 */
package com.pellevel.honeycomb.utils;

import android.app.Activity;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;

import java.io.IOException;

class KeywordSearchCallback implements ResultCallback {
	final KeywordSearchHelper owner;
	private final String keyword;

	KeywordSearchCallback(KeywordSearchHelper helper, String s) {
		this.owner = helper;
		this.keyword = s;
	}

	@Override
	public void onResult(Object obj) {
		HoneycombClient client = HoneycombClient.getInstance();
		try {
			// The result is stored before the updater is posted through runOnUiThread, which needs
			// the helper's context to be an Activity. On failure the stack trace is printed and
			// the lists stay as they were.
			owner.keywords = client.getKeywords(keyword);
			((Activity) owner.context).runOnUiThread(new KeywordListUpdater(this));
		} catch (ApiException apiException) {
			apiException.printStackTrace();
		} catch (IOException ioException) {
			ioException.printStackTrace();
		}
	}
}
