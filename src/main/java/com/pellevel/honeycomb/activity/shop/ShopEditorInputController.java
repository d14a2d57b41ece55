/*
 * Runs after every edit. Below 140 characters it does nothing.
 */
package com.pellevel.honeycomb.activity.shop;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

/**
 * Locks the reason input at 140 characters; backspace unlocks it again.
 */
class ShopEditorInputController implements TextWatcher {

    final ShopErrorActivity activity;

    ShopEditorInputController(ShopErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reaching exactly 140 triggers the lock. Each later edit at or above 140 installs new
        // filter and key-listener instances again.
        if (s.length() >= 140) {
            // setFilters replaces every filter the input had with this single one.
            this.activity.reasonInput.setFilters(new InputFilter[] {
                new ShopEditorInputFilter(this)
            });
            this.activity.reasonInput.setOnKeyListener(new ShopEditorBackspaceKeyListener(this));
        }
    }
}
