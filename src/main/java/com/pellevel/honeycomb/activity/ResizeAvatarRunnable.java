/*
 * Shows the user's chosen coverBitmap in RegisterStartActivity's preview and background views,
 * sized to the same square. It also marks the cover as a local bitmap.
 */
package com.pellevel.honeycomb.activity;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.pellevel.honeycomb.utils.ScreenUtils;

class ResizeAvatarRunnable implements Runnable {

    ResizeAvatarRunnable(final RegisterStartActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        final ViewGroup.LayoutParams layoutParams = activity.previewView.getLayoutParams();
        // The side is the smaller screen dimension; for example, 1080 by 1920 gives a 1080 square.
        // Both views get this same LayoutParams object.
        layoutParams.height = layoutParams.width = Math.min(ScreenUtils.getScreenWidth(activity),
                ScreenUtils.getScreenHeight(activity));
        // Maximum and minimum sizes are pinned to that side too, so both views stay square
        // regardless of their content.
        activity.previewView.setMaxHeight(layoutParams.height);
        activity.previewView.setMaxWidth(layoutParams.width);
        activity.backgroundView.setMaxHeight(layoutParams.height);
        activity.backgroundView.setMaxWidth(layoutParams.width);
        activity.previewView.setMinimumHeight(layoutParams.height);
        activity.previewView.setMinimumWidth(layoutParams.width);
        activity.backgroundView.setMinimumHeight(layoutParams.height);
        activity.backgroundView.setMinimumWidth(layoutParams.width);
        activity.previewView.setLayoutParams(layoutParams);
        activity.backgroundView.setLayoutParams(layoutParams);
        // CENTER_CROP fills the square and trims the bitmap's longer side.
        activity.previewView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        activity.backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        activity.previewView.setImageBitmap(activity.coverBitmap);
        activity.backgroundView.setImageBitmap(activity.coverBitmap);
        // -1 tells LoadCoverTask to upload coverBitmap rather than a picList entry.
        activity.selectedIndex = -1;
    }

    final RegisterStartActivity activity;
}
