/*
 * Toggles the emoticon panel. Before showing it, the window is set to keep the soft keyboard
 * hidden and the keyboard is dismissed, so the panel and keyboard do not appear together.
 */
package com.pellevel.honeycomb.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

class PanelToggleListener implements View.OnClickListener {
    final EmoticonPanel panel;

    PanelToggleListener(EmoticonPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        if (panel.panelShown) {

            panel.hide();
        } else {
            ((Activity) panel.context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            ScreenUtils.hideSoftKeyboard(panel.context);
            panel.show();
        }
    }
}
