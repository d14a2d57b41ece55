/*
 * Hides the emoticon panel when the edit text is tapped, letting the keyboard take its place.
 */
package com.pellevel.honeycomb.utils;

import android.view.View;

class PanelHideListener implements View.OnClickListener {
    final EmoticonPanel panel;

    PanelHideListener(EmoticonPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.hide();
    }
}
