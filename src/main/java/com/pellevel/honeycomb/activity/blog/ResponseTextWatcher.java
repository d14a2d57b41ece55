/*
 * Updates the response counter and locks the edit box at 140 units, where a unit is half of what
 * countWords returns.
 */
package com.pellevel.honeycomb.activity.blog;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

class ResponseTextWatcher implements TextWatcher {
    final BlogResponseActivity activity;

    ResponseTextWatcher(BlogResponseActivity activity) {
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
        int length = activity.countWords(s.toString());
        // Integer division: a countWords result of 281 gives 140, so the counter shows 0 and the
        // lock is installed; 279 gives 139.
        length = length / 2;
        activity.wordCountText.setText("" + (140 - length));

        if (length >= 140) {
            // setFilters replaces every existing filter, leaving the EmptyInputFilter as the only
            // one.
            activity.editText.setFilters(new InputFilter[]{
                    new EmptyInputFilter(ResponseTextWatcher.this)});
            activity.editText.setOnKeyListener(new DeleteKeyListener3(
                    ResponseTextWatcher.this));
        }
    }
}
