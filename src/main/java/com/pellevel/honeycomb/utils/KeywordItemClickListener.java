/*
 * Handles a tap on a keyword suggestion: it reports the tapped keyword to the helper's listener,
 * then hides the suggestion list and shows the result list.
 */
package com.pellevel.honeycomb.utils;

import android.view.View;
import android.widget.AdapterView;

import com.pellevel.honeycomb.serializable.bean.Keyword;

class KeywordItemClickListener implements AdapterView.OnItemClickListener {
	final KeywordSearchHelper owner;

	KeywordItemClickListener(KeywordSearchHelper helper) {
		this.owner = helper;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// position indexes owner.keywords, the list the current adapter was built from.
		// selectedKeyword holds the word only while the listener runs, so if the listener writes
		// it into the search input, KeywordTextWatcher sees a match and does not search again.
		owner.selectedKeyword = ((Keyword) owner.keywords.get(position)).getKeyword();
		owner.listener.onKeywordSelected(((Keyword) owner.keywords.get(position)).getKeyword());
		owner.suggestionList.setVisibility(View.GONE);
		owner.resultList.setVisibility(View.VISIBLE);
		owner.selectedKeyword = "";
	}
}
