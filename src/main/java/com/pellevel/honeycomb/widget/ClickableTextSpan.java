package com.pellevel.honeycomb.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A tappable stretch of text, coloured and not underlined; subclasses give the tap's action.
 */
public abstract class ClickableTextSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(0xFF3D9BE9);
        ds.setUnderlineText(false);
    }
}
