package com.pellevel.honeycomb.widget;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Coloured like ClickableTextSpan, but with no tap action.
 */
public class NonClickableTextSpan extends CharacterStyle {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(0xFF3D9BE9);
    }
}
