/*
 * Applies a finished keyword lookup to the screen and is run on the UI thread by
 * KeywordSearchCallback. owner.owner is the KeywordSearchHelper whose lists and adapter it
 * replaces.
 */
package com.pellevel.honeycomb.utils;

import android.view.View;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;

class KeywordListUpdater implements Runnable {
	final KeywordSearchCallback owner;

	KeywordListUpdater(KeywordSearchCallback callback) {
		this.owner = callback;
	}

	@Override
	public void run() {
		// A non-empty result shows the suggestions over the results, while a null or empty one
		// hides them and brings the results back.
		if (owner.owner.keywords != null && owner.owner.keywords.size() != 0 ) {
			// A new adapter is built because keywords now holds the list returned by the lookup,
			// not the list the previous adapter wraps.
			owner.owner.adapter = new BindingAdapter(owner.owner.context, owner.owner.keywords, R.layout.item_keyword_list, new String[] { "Keyword" }, new int[] { R.id.tv_title });
			owner.owner.suggestionList.setVisibility(View.VISIBLE);
			owner.owner.resultList.setVisibility(View.GONE);
			owner.owner.suggestionList.setAdapter(owner.owner.adapter);
			owner.owner.adapter.notifyDataSetChanged();
		}
		else {
			owner.owner.suggestionList.setVisibility(View.GONE);
			owner.owner.adapter = new BindingAdapter(owner.owner.context, owner.owner.keywords, R.layout.item_keyword_list, new String[] { "Keyword" }, new int[] { R.id.tv_title });
			owner.owner.suggestionList.setAdapter(owner.owner.adapter);
			owner.owner.resultList.setVisibility(View.VISIBLE);
		}
	}
}
