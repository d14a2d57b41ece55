package com.pellevel.honeycomb.widget;

/**
 * Item click callback of ArrowheadHorizontalScrollView.
 */
public interface ItemClickListener {
}
