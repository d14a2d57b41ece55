package com.pellevel.honeycomb.widget;

/**
 * Told which item of the action bar's spinner was picked.
 */
public interface ActionBarSpinner {
    void onTabSelected(int index);
}
