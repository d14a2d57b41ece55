package com.pellevel.honeycomb.widget;

/**
 * Called when the search bar's text is cleared.
 */
public interface ClearListener {
    void onClear();
}
