/*
 * Keeps the repost counter at 140 minus the display length of the text and locks the edit box once
 * that length reaches 140.
 */
package com.pellevel.honeycomb.activity.blog;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import com.pellevel.honeycomb.utils.TextFormatUtils;

class RepostTextWatcher implements TextWatcher {
    final BlogRepostActivity activity;

    RepostTextWatcher(BlogRepostActivity activity) {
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
        // Example: a display length of 100 shows 40; text over the limit shows a negative number.
        activity.wordCountText.setText("" + (140 - TextFormatUtils.getDisplayLength(
                s.toString())));

        // setFilters replaces every existing filter, so LengthLimitFilter becomes the only one;
        // the delete-key listener is what lets the user shorten the text again.
        if (TextFormatUtils.getDisplayLength(s.toString()) >= 140) {
            activity.contentEdit.setFilters(new InputFilter[]{new LengthLimitFilter(RepostTextWatcher.this)});
            activity.contentEdit.setOnKeyListener(new DeleteKeyListener2(RepostTextWatcher.this));
        }
    }
}
