/*
 * Hides the root_layout_ll view of a BaseActionBarActivity with GONE, which also frees its space
 * in the layout. The cast requires that view to be a LinearLayout.
 */
package com.pellevel.honeycomb.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.pellevel.honeycomb.R;

class HideLayoutRunnable implements Runnable {

    HideLayoutRunnable(final BaseActionBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((LinearLayout) activity.findViewById(R.id.root_layout_ll))
                .setVisibility(View.GONE);
    }

    final BaseActionBarActivity activity;
}
