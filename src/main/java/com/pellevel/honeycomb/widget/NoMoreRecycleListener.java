/*
 * Recycler hook for PullToRefreshNoMoreListView rows: when a row is scrapped, every ImageView
 * child, including subclasses, that holds a drawable releases it.
 */
package com.pellevel.honeycomb.widget;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

class NoMoreRecycleListener implements AbsListView.RecyclerListener {
    final PullToRefreshNoMoreListView listView;

    NoMoreRecycleListener(PullToRefreshNoMoreListView listView) {
        this.listView = listView;
    }

    @Override
    public void onMovedToScrapHeap(View view) {
        if (view == null) {
            return;
        }
        Object tagObj = view.getTag();
        if (tagObj != null) {
            // The tag must be a View[], or the cast throws; a null tag is skipped. Each drawable's
            // callback is cleared before the image is set to null, so the drawable no longer
            // refers back to the recycled view.
            View[] viewList = (View[]) tagObj;
            for (View child : viewList) {
                if (child instanceof ImageView) {
                    if (((ImageView) child).getDrawable() != null) {
                        ((ImageView) child).getDrawable()
                                .setCallback(null);
                        ((ImageView) child).setImageDrawable(null);
                    }
                }
            }
        }
    }
}
