package com.pellevel.honeycomb.widget;

import android.widget.TextView;

/**
 * Search action of the search bar: the keyboard's action key or the search button.
 */
public interface EditorActionListener {
    boolean onEditorAction(TextView view);
}
