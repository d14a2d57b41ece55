/*
 * Click handler for the exposure tool button. Unless an edit is already running (static
 * isEditing), it hides the tool layout if visible, clears selection flag 0, flips flag 2 and swaps
 * the button drawable to match. It then marks editing, shows progress, toggles the edit view's
 * alternate state, re-renders and starts ExposureDelayRunnable to hide progress one second later.
 */
package com.pellevel.pictureFilterSplicing;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.c.resources.DrawableIds;

class ExposureToggleListener implements View.OnClickListener {
    final PictureCarryOutActivity activity;
    private final LinearLayout toolLayout;
    private final ImageButton toggleButton;

    ExposureToggleListener(PictureCarryOutActivity activity, LinearLayout layout, ImageButton button) {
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
            // Flag 0 is cleared on every accepted click, whichever way flag 2 goes.
            activity.selectedFlags[0] = false;
            if (!activity.selectedFlags[2]) {
                activity.selectedFlags[2] = true;
                toggleButton.setBackgroundResource(DrawableIds.icon_exposure_pd);
            } else {
                activity.selectedFlags[2] = false;
                toggleButton.setBackgroundResource(DrawableIds.icon_exposure);
            }
            PictureCarryOutActivity.isEditing = true;
            activity.showProgress();
            activity.photoEditView.toggleAlternate();
            activity.renderEffect();
            new Thread(new ExposureDelayRunnable(this)).start();
        }
    }
}
