package com.pellevel.honeycomb.widget;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
    final SearchBar searchBar;

    SearchClearClickListener(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onClick(View v) {
        // Empties the input, then tells the owner the search was cleared.
        searchBar.editText.setText("");
        if (searchBar.clearListener != null) {
            searchBar.clearListener.onClear();
        }
    }

}
