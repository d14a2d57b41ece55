/*
 * Runnable that looks up the loading layout by its widget id and makes it visible; since it
 * touches a view it has to run on the UI thread.
 */
package com.pellevel.pictureFilterSplicing;

import android.view.View;
import android.widget.LinearLayout;

import com.c.resources.WidgetIds;

class ShowLoadingRunnable implements Runnable {
    final PictureCarryOutActivity activity;

    ShowLoadingRunnable(PictureCarryOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((LinearLayout) activity.findViewById(WidgetIds.gp_ll_loading))
                .setVisibility(View.VISIBLE);
    }
}
