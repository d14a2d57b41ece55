/*
 * Input filter that rejects every edit. An insertion is replaced with an empty string, and a
 * deletion (empty source) gets the replaced text from dest back, so the text stays the same.
 */
package com.pellevel.honeycomb.activity.blog;

import android.text.InputFilter;
import android.text.Spanned;

class LengthLimitFilter implements InputFilter {
    final RepostTextWatcher watcher;

    LengthLimitFilter(RepostTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.length() < 1) {
            return dest.subSequence(dstart, dend);
        }

        return "";
    }
}
