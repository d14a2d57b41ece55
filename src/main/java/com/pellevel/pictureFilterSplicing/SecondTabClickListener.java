/*
 * Click handler that always asks the activity to confirm discarding with action type 1, with no
 * mail-mode check.
 */
package com.pellevel.pictureFilterSplicing;

import android.view.View;

class SecondTabClickListener implements View.OnClickListener {
    final PictureCarryOutActivity activity;

    SecondTabClickListener(PictureCarryOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDiscard(1);
    }
}
