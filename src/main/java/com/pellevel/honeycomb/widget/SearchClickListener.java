/*
 * Runs the search bar's search action on the input field when the search button is tapped, the
 * same as the keyboard's action key. The action's result is ignored.
 */
package com.pellevel.honeycomb.widget;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final SearchBar searchBar;
    private final EditorActionListener searchListener;

    SearchClickListener(SearchBar searchBar, EditorActionListener searchListener) {
        this.searchBar = searchBar;
        this.searchListener = searchListener;
    }

    @Override
    public void onClick(View v) {
        searchListener.onEditorAction(searchBar.editText);
    }

}
