/*
 * Watches layout changes and hides the emoticon panel when the keyboard appears.
 */
package com.pellevel.honeycomb.utils;

import android.view.View;
import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final EmoticonPanel panel;
    private final View rootView;

    KeyboardLayoutListener(EmoticonPanel panel, View rv) {
        this.panel = panel;
        this.rootView = rv;
    }

    @Override
    public void onGlobalLayout() {
        int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
        // Example: a window of 1920 and content of 1100 give 820, which is above 100 and new, so
        // the panel hides; a repeat layout at 820 does not hide it.
        if (heightDiff > 100 && panel.lastKeyboardHeight != heightDiff) {
            panel.hide();
        } else {
            System.out.println("键盘缩起");
        }
        panel.lastKeyboardHeight = heightDiff;
    }
}
