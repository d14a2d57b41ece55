/*
 * Drives the search as the user types: on each text change it reads the whole input rather than
 * only the changed range.
 */
package com.pellevel.honeycomb.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class KeywordTextWatcher implements TextWatcher {
	final KeywordSearchHelper owner;

	KeywordTextWatcher(KeywordSearchHelper helper) {
		this.owner = helper;
	}

	@Override
	public void afterTextChanged(Editable editable) {}

	@Override
	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	@Override
	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
		owner.keyword = owner.searchInput.getText().toString();
		// Blank input, or text equal to a suggestion just tapped, shows the result list instead of
		// searching; for example, a lone space never starts a query.
		if (owner.keyword != null && !"".equals(owner.keyword.trim()) && !owner.keyword.equals(owner.selectedKeyword)) {
			owner.resultList.setVisibility(View.GONE);
			owner.search(owner.keyword);
			owner.suggestionList.setVisibility(View.VISIBLE);
		}
		else {
			owner.resultList.setVisibility(View.VISIBLE);
			owner.suggestionList.setVisibility(View.GONE);
		}
	}

}
