/*
 * Click handler for the focus tool button, following the same pattern as the exposure handler but
 * on selection flag 1. Unless isEditing is set, it hides a visible tool layout, clears flag 0,
 * flips flag 1 and its drawable, and on deselection also resets the edit view's circle. It then
 * marks editing, shows progress, updates the view's circle and flipped state, re-renders and
 * schedules FocusDelayRunnable.
 */
package com.pellevel.pictureFilterSplicing;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.c.resources.DrawableIds;

class FocusToggleListener implements View.OnClickListener {
    final PictureCarryOutActivity activity;
    private final LinearLayout toolLayout;
    private final ImageButton toggleButton;

    FocusToggleListener(PictureCarryOutActivity activity, LinearLayout layout, ImageButton button) {
        this.activity = activity;
        toolLayout = layout;
        toggleButton = button;
    }

    @Override
    public void onClick(View v) {
        if (!PictureCarryOutActivity.isEditing) {
            switch (toolLayout.getVisibility()) {
                case View.VISIBLE:
                    toolLayout.setVisibility(View.GONE);
                    break;
            }
            activity.selectedFlags[0] = false;
            if (!activity.selectedFlags[1]) {
                activity.selectedFlags[1] = true;
                toggleButton.setBackgroundResource(DrawableIds.icon_focusing_pd);
            } else {
                activity.selectedFlags[1] = false;
                toggleButton.setBackgroundResource(DrawableIds.icon_focusing);
                activity.photoEditView.resetCircle();
            }
            PictureCarryOutActivity.isEditing = true;
            activity.showProgress();
            // The flag is read after it was flipped, so circle drawing follows the button's new
            // selected state.
            activity.photoEditView.setIsDrawCircle(activity.selectedFlags[1]);
            activity.photoEditView.toggleFlipped();
            activity.renderEffect();
            new Thread(new FocusDelayRunnable(this)).start();
        }
    }
}
