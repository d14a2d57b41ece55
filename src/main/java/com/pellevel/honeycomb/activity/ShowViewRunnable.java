/*
 * Makes the healthview_container layout of a BaseActionBarActivity visible; since it changes a
 * view, it must run on the UI thread.
 */
package com.pellevel.honeycomb.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.pellevel.honeycomb.R;

class ShowViewRunnable implements Runnable {
    final BaseActionBarActivity activity;

    ShowViewRunnable(BaseActionBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LinearLayout container = (LinearLayout) activity.findViewById(R.id.healthview_container);
        container.setVisibility(View.VISIBLE);
    }
}
