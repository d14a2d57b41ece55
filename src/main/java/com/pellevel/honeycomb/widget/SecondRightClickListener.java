package com.pellevel.honeycomb.widget;

import android.view.View;

/**
 * Listener of the second right button until the screen sets its own with setRightListener: a tap
 * does nothing.
 */
class SecondRightClickListener implements View.OnClickListener {
    final ActionBarLayout actionBarLayout;

    SecondRightClickListener(ActionBarLayout actionBarLayout) {
        this.actionBarLayout = actionBarLayout;
    }

    @Override
    public void onClick(View v) {
    }

}
