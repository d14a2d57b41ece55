/*
 * Input filter that leaves the field's text unchanged on every edit.
 */
package com.pellevel.honeycomb.activity.shop;

import android.text.InputFilter;
import android.text.Spanned;

class ShopEditorInputFilter implements InputFilter {

    final ShopEditorInputController owner;

    ShopEditorInputFilter(ShopEditorInputController outerInstance) {
        owner = outerInstance;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Typing "a" at the cursor gives dstart == dend, so "" is inserted. A backspace gives an
        // empty source, so the deleted text is put back.
        return source.length() < 1 || dstart < dend ? dest.subSequence(dstart, dend) : "";
    }
}
