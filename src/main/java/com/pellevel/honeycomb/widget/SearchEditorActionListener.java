/*
 * Runs the search action for the keyboard's action key, whatever the actionId or key event. Its
 * result goes back to the field, where true marks the action as handled and skips the field's
 * default handling.
 */
package com.pellevel.honeycomb.widget;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchBar searchBar;
    private final EditorActionListener searchListener;

    SearchEditorActionListener(SearchBar searchBar, EditorActionListener searchListener) {
        this.searchBar = searchBar;
        this.searchListener = searchListener;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return searchListener.onEditorAction(v);
    }

}
