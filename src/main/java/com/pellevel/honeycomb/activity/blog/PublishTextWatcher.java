/*
 * Updates the remaining-character counter after each edit and locks further input once the limit
 * is reached.
 */
package com.pellevel.honeycomb.activity.blog;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

class PublishTextWatcher implements TextWatcher {
	final BlogPublishActivity activity;
	PublishTextWatcher(BlogPublishActivity a) {
		this.activity = a;
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

	@Override
	public void afterTextChanged(Editable s) {
		int count = this.activity.countEffectiveLength(s.toString());
		// The effective length is halved with integer division: 281 becomes 140, leaving 0.
		count /= 2;
		this.activity.countText.setText("" + (140 - count));
		// At 140 or more, the filter replaces any existing filters. A halved count of 150 shows
		// -10.
		if (count >= 140) {
			this.activity.editText.setFilters(new InputFilter[] { new MaxLengthInputFilter(this) });
			this.activity.editText.setOnKeyListener(new DeleteKeyListener(this));
		}
	}
}
