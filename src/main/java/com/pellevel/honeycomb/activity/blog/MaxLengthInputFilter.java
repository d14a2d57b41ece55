package com.pellevel.honeycomb.activity.blog;

import android.text.InputFilter;
import android.text.Spanned;

class MaxLengthInputFilter implements InputFilter {
	final PublishTextWatcher watcher;
	MaxLengthInputFilter(PublishTextWatcher parent) {
		this.watcher = parent;
	}
	// Rejects every edit once the limit is reached; DeleteKeyListener lifts the filter
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		// Returning the replaced span undoes a deletion. Returning an empty string drops inserted
		// text.
		return source.length() < 1 ? dest.subSequence(dstart, dend) : "";
	}
}
