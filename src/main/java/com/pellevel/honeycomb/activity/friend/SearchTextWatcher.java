/*
 * Only the after-change callback acts; the other two are empty. Any edit that leaves text behind,
 * typing included, is ignored.
 */
package com.pellevel.honeycomb.activity.friend;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Emptying the search text leaves search mode, as the clear button does.
 */
class SearchTextWatcher implements TextWatcher {
    final FriendInviteActivity activity;

    SearchTextWatcher(FriendInviteActivity activity) {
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
        if (s.length() == 0) {
            // Makes a fresh listener and calls onClear directly, with no click involved.
            new InviteSearchClearListener(activity).onClear();
        }
    }
}
