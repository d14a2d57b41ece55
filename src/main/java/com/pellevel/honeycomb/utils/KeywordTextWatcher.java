package com.pellevel.honeycomb.utils;

import android.text.Editable;
import android.text.TextWatcher;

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
		// Input that is blank or whitespace only, or equal to the keyword just selected, shows the
		// result list instead of searching.
		owner.keyword = owner.searchInput.getText().toString();
		if (owner.keyword != null && !"".equals(owner.keyword.trim()) && !owner.keyword.equals(owner.selectedKeyword)) {
			owner.resultList.setVisibility(8);
			owner.search(owner.keyword);
			owner.suggestionList.setVisibility(0);
		}
		else {
			owner.resultList.setVisibility(0);
			owner.suggestionList.setVisibility(8);
		}
	}

}
