package com.pellevel.honeycomb.widget;

import android.view.View;

/**
 * Listener of the first right button until the screen sets its own with setRightListener: a tap
 * does nothing.
 */
class FirstRightClickListener implements View.OnClickListener {
    final ActionBarLayout actionBarLayout;

    FirstRightClickListener(ActionBarLayout actionBarLayout) {
        this.actionBarLayout = actionBarLayout;
    }

    @Override
    public void onClick(View v) {
    }

}
