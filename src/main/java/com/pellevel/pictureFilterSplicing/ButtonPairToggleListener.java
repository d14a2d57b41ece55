/*
 * Click handler for a pair of image buttons that rotates the photo through the activity. The
 * static isEditing flag guards it: a click is ignored while the flag is set, and this handler sets
 * it before showing progress, rotating, and starting ButtonPairDelayRunnable to hide progress one
 * second later.
 */
package com.pellevel.pictureFilterSplicing;

import android.view.View;
import android.widget.ImageButton;

class ButtonPairToggleListener implements View.OnClickListener {
    final PictureCarryOutActivity activity;
    private final ImageButton firstButton;
    private final ImageButton secondButton;

    ButtonPairToggleListener(PictureCarryOutActivity activity, ImageButton first, ImageButton second) {
        this.activity = activity;
        firstButton = first;
        secondButton = second;
    }

    @Override
    public void onClick(View v) {
        if (!PictureCarryOutActivity.isEditing) {
            PictureCarryOutActivity.isEditing = true;
            activity.showProgress();
            activity.rotatePhoto(firstButton, secondButton);
            new Thread(new ButtonPairDelayRunnable(this)).start();
        }
    }
}
