/*
 * Single-method callback interface; onHeadRefresh takes no arguments and returns nothing.
 */
package com.pellevel.honeycomb.widget;

public interface HeadRefreshListener {
    void onHeadRefresh();
}
