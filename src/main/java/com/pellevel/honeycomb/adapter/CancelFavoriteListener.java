/*
 * Handles the dialog choice that removes a favorite by queueing FavoriteRemoveCallback with the
 * row view.
 */
package com.pellevel.honeycomb.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.pellevel.honeycomb.utils.TaskQueue;

class CancelFavoriteListener implements DialogInterface.OnClickListener {
    private final View view;
	final FavoriteClickListener2 owner;

    CancelFavoriteListener(FavoriteClickListener2 owner2, View view2) {
        owner = owner2;
        view = view2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The callback reads the row position in its constructor, so the position is fixed here,
        // before the queued work runs.
        TaskQueue.getInstance().enqueue(Boolean.valueOf(true), new FavoriteRemoveCallback(this, view));
    }
}
