/*
 * Watches the search input and, after each edit, shows the owning SearchBar's clear button while
 * the text is non-empty and takes it out of the layout once the text is emptied.
 */
package com.pellevel.honeycomb.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button only while the input holds text.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchBar searchBar;

    SearchTextWatcher(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE, so the input gets the button's space back while empty.
        searchBar.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

}
