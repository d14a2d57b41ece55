/*
 * Single-method callback interface; onRefresh takes no arguments and returns nothing.
 */
package com.pellevel.honeycomb.widget;

public interface ListRefreshListener {
    void onRefresh();
}
