/*
 * Single-method callback interface; onEmptyState takes no arguments and returns nothing.
 */
package com.pellevel.honeycomb.widget;

public interface EmptyStateListener {
    public void onEmptyState();
}
