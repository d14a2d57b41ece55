package com.pellevel.honeycomb.widget;

/**
 * Single no-argument callback for a click on the cover.
 */
public interface CoverClickCallback {
    void onCoverClick();
}
