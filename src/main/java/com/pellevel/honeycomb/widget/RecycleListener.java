/*
 * Recycler hook for PullToRefreshCoverPicListView rows: when a row is scrapped, each
 * AutoZoomSmallImageView child that holds a drawable releases it, so the scrapped row no longer
 * keeps the image.
 */
package com.pellevel.honeycomb.widget;

import android.view.View;
import android.widget.AbsListView;

class RecycleListener implements AbsListView.RecyclerListener {
    final PullToRefreshCoverPicListView listView;

    RecycleListener(PullToRefreshCoverPicListView listView) {
        this.listView = listView;
    }

    @Override
    public void onMovedToScrapHeap(View view) {
        if (view == null) {
            return;
        }
        Object tagObj = view.getTag();
        if (tagObj != null) {
            // The row's tag must be a View[] of its children, or the cast throws. A null tag is
            // skipped, and null entries fail the instanceof test. The drawable's callback is
            // cleared before the image is set to null, which detaches the drawable from the view.
            View[] viewList = (View[]) tagObj;
            for (View child : viewList) {
                if (child instanceof AutoZoomSmallImageView) {
                    if (((AutoZoomSmallImageView) child).getDrawable() != null) {
                        ((AutoZoomSmallImageView) child).getDrawable()
                                .setCallback(null);
                        ((AutoZoomSmallImageView) child).setImageDrawable((android.graphics.drawable.Drawable) null);
                    }
                }
            }
        }
    }

}
