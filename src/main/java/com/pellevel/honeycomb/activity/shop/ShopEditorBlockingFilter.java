/*
 * Returning null from filter makes Android keep the source text as typed, so this filter lets
 * every edit through.
 */
package com.pellevel.honeycomb.activity.shop;

import android.text.InputFilter;
import android.text.Spanned;

class ShopEditorBlockingFilter implements InputFilter {

    final ShopEditorBackspaceKeyListener owner;

    ShopEditorBlockingFilter(ShopEditorBackspaceKeyListener outerInstance) {
        owner = outerInstance;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return null;
    }
}
