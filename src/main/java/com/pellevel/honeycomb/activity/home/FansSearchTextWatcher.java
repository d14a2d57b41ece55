package com.pellevel.honeycomb.activity.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Searches the fans by the typed keyword. The clear button shows only while there is text.
 */
class FansSearchTextWatcher implements TextWatcher {
    final HomeFansListActivity activity;

    FansSearchTextWatcher(HomeFansListActivity activity) {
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
        activity.searchKeyword = s.toString().trim();
        activity.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        activity.loader.loadFirst();
    }
}
