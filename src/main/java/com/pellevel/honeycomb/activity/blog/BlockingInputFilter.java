/*
 * Input filter whose filter method returns null, which Android treats as accepting each edit
 * unchanged; DeleteKeyListener2 installs it in place of LengthLimitFilter.
 */
package com.pellevel.honeycomb.activity.blog;

import android.text.InputFilter;
import android.text.Spanned;

class BlockingInputFilter implements InputFilter {
    final DeleteKeyListener2 listener;

    BlockingInputFilter(DeleteKeyListener2 listener) {
        this.listener = listener;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return null;
    }
}
